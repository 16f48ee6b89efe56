/*
 * Configures one stick slot as absolute (mode 0) or relative (mode 1), with deadzone and
 * sensitivity sliders for relative mode, and hands the result to the hosting TPCMainActivity.
 * newInstance stores the slot in the arguments; onCreateDialog inflates sticks_mode_layout, and
 * initialize binds its views, sets the slider ranges and, when the stored stick has status 2,
 * loads its saved values and relabels the positive button "Edit". Radio and slider listeners then
 * keep mode, deadzone and sensitivity current until Add/Edit reads them.
 */
package org.torrelin.tpc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class SticksDialog extends DialogFragment {

	/**
	 * Read only in initialize to load the stored stick; every result goes to getActivity()
	 * instead.
	 */
	TPCMainActivity profile = new TPCMainActivity();
	String button_positive_name;
	RadioButton radio1;
	RadioButton radio2;
	SeekBar seek1;
	SeekBar seek2;
	TextView text1;
	TextView text2;
	View view;
	int index;
	/**
	 * For a new stick these stay 0 unless a slider is moved, so a relative stick added straight
	 * away is sent with deadzone 0 and sensitivity 0.
	 */
	int deadzone;
	int sensitivity;
	int mode;

	   // Crea il dialog passandogli la stick selezionata
		public static SticksDialog newInstance(int num) {
			SticksDialog f = new SticksDialog();

			// Passa il numero della stick al dialog
			Bundle args = new Bundle();
			args.putInt("index", num);
			f.setArguments(args);
			return f;

		}

		public SticksDialog() {
			button_positive_name = "Add";
			deadzone = 0;
			sensitivity = 0;
			mode = 0;
			
		}
		
		@Override
	   //Dialog 
	   public Dialog onCreateDialog(Bundle savedInstanceState) {		    
	        //Costruttore
	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        // Ottiene l'interfaccia grafica
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Must be inflated before initialize, which looks up the radio buttons, sliders and
            // labels inside this view.
            view = inflater.inflate(R.layout.sticks_mode_layout, null);
            
            // Carica l'interfaccia grafica nel Dialog (layout file sticks_mode_layout.xml)
            builder.setView(view);
		    // Runs before the buttons are built because it sets button_positive_name, and before
		    // the listeners are attached, so its setChecked and setProgress calls trigger none of
		    // them.
		    initialize();
		
	        // Definisce i pulsanti
	        builder.setNeutralButton("Remove",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    ((TPCMainActivity)getActivity()).doStickRemoveClick(index);
	               
	                }
	        }).setPositiveButton(button_positive_name, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                   // Relative mode sends the slot with both slider values; absolute mode sends
	                   // only the slot, read again from the arguments, which holds the same value
	                   // as index.
	                   if(button_positive_name=="Add")
	                   {
	                	   //Relativo
	                	  if(mode == 1)
	                   	  {
	                		  ((TPCMainActivity)getActivity()).doStickAddRelativeClick(index,deadzone,sensitivity);
	                   	  }
	                	  //Assoluto
	                	  else if (mode == 0)
	                	  {
	 	                      ((TPCMainActivity)getActivity()).doStickAddNormalClick(getArguments().getInt("index"));
	                	  }
	                   }
	                   else 
	                   {
	                	    //Relativo
	                	    if(mode == 1)
	                	    {
	                	    	((TPCMainActivity)getActivity()).doStickEditRelativeClick(index,deadzone,sensitivity);
	                	    }
	                	    //Assoluto
	                	    else if (mode == 0)
	                	    {
	 	                        ((TPCMainActivity)getActivity()).doStickEditNormalClick(getArguments().getInt("index"));
	                	    }
	                	   
	                   }
	                   
	                }
	        }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                                      
	                }
	        });
	        
	        //Assoluto
	        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	            @Override
	            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
	            // Checking absolute unchecks relative and disables both sliders; deadzone and
	            // sensitivity keep their values, which are used again only if relative is chosen.
	            if(isChecked)
	            {
				   radio2.setChecked(false);
				   seek1.setEnabled(false);
				   seek2.setEnabled(false);
				   mode = 0;
	            }
	                
	            }
	        });
	        
	    //Relativo
		radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	            @Override
	            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
	            // Checking relative enables the sliders but leaves deadzone and sensitivity as
	            // they were, including values loaded for an edited stick.
	            if(isChecked)
	            {
					  radio1.setChecked(false);
					  seek1.setEnabled(true);
					  seek2.setEnabled(true);
					  mode = 1;
	            }              
	            }
	        });
	        
		//Deadzone
	seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int value = seekBar.getProgress();
			// Same 1 to 100 clamp as onProgressChanged, so the value kept when the finger lifts
			// matches the label.
			if(value > 100)
				value = 100;
			if(value == 0)
				value = 1;
			deadzone = value;
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			 // This local shadows the field, which is written through SticksDialog.this. For
			 // example, progress 0 shows "Deadzone: 1".
			 int deadzone = seekBar.getProgress();
				// The upper bound is already enforced by setMax(100) in initialize; the lower
				// clamp is what changes the value.
				if(deadzone > 100)
					deadzone = 100;
				if(deadzone == 0)
					deadzone = 1;
			   text1.setText("Deadzone: "+deadzone);
			   SticksDialog.this.deadzone = deadzone;
		}
	});
	
	//Sensitivity
	 seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Sensitivity is not clamped and stays within 0 to 10, the range set in initialize.
			sensitivity = seekBar.getProgress();
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			   // Stores the value on every change, not only when tracking stops, so the field
			   // always agrees with the label.
			   text2.setText("Sensitivity: "+seekBar.getProgress());
			   sensitivity = seekBar.getProgress();
		}
	});
	
	        // Restituisce il dialog
	        return builder.create();
		}

		private void initialize() {
			     index = getArguments().getInt("index");
			        radio1 = view.findViewById(R.id.radioButton1);
					radio2 = view.findViewById(R.id.radioButton2);
					
					seek1 = view.findViewById(R.id.seekBar1);
					seek2 = view.findViewById( R.id.seekBar2);
					
					text1 = view.findViewById(R.id.textView1);
					text2 = view.findViewById(R.id.textView2);
					
					// Default ON radio1, seek1 and 2 disabled , ANCHE DEFAULT MAX VALUE SIA PER SEEKBAR 1 E 2
					radio1.setChecked(true);
					// These ranges bound every value the slider listeners can store.
					seek1.setMax(100);
		    		seek2.setMax(10);
		 			seek1.setEnabled(false);
		 			seek2.setEnabled(false);
			   
			        // Sticks in on and button text = edit
			      
			        if (profile.sticks[index].status == 2) 
			        {
			        	 // Status 2 marks a stored stick: its mode, and in relative mode its
			        	 // deadzone and sensitivity, replace the defaults set above.
			        	 button_positive_name = "Edit";	
			        	 //carica i dati memorizzati della stick selezionata
			        	 mode = profile.sticks[index].mode;
			        	 
			        	 //Normal
			        	 if(profile.sticks[index].mode == 0)
			        	 {
			        		 radio1.setChecked(true);
			    			 radio2.setChecked(false);
			    			 seek1.setEnabled(false);
			    			 seek2.setEnabled(false);
			        	 }
			        	 //Relative
			        	 else
			        	 {
			        		 radio1.setChecked(false);
			    			 radio2.setChecked(true);
							 deadzone = profile.sticks[index].deadzone;
							 sensitivity = profile.sticks[index].sensitivity;
			    			 seek1.setEnabled(true);
			    			 seek2.setEnabled(true);
			    			 // No listener is attached yet, so setting progress here does not
			    			 // update the labels; they are set by hand next.
			    			 seek1.setProgress(deadzone);
			    			 seek2.setProgress(sensitivity);
			    			 // Riporta i valori sullo schermo
			    			 text1.setText("Deadzone: "+deadzone);
			    			 text2.setText("Sensitivity: "+sensitivity);
			        		 
			        	 }
			        }
					
				}
		   }
