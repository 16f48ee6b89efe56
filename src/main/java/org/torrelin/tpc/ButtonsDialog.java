/*
 * Shows a five-row mode list for one emulated button slot and reports the choice to the hosting
 * TPCMainActivity. newInstance stores the slot number in the arguments bundle. onCreateDialog
 * calls initialize, which reads that slot from profile's buttons array to preselect its stored
 * mode, and labels the positive button "Edit" instead of "Add" when its status is 2. Tapping a row
 * only updates mode; nothing reaches the activity until Add/Edit or Remove is pressed.
 */
package org.torrelin.tpc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ButtonsDialog extends DialogFragment {

	/**
	 * Row position is stored directly as mode, so 0 is Normal and 4 is Swipe Down.
	 */
	CharSequence[] array = { "Normal", "Swipe Left", "Swipe Right",
			"Swipe Up", "Swipe Down" };
	String button_positive_name;
	TPCMainActivity profile = new TPCMainActivity();
	int index;
	int mode;
	
	   // Crea il dialog passandogli il pulsante emulato selezionato
		public static ButtonsDialog newInstance(int num) {
			ButtonsDialog f = new ButtonsDialog();

			// Passa il numero del pulsante al buttondialog
			Bundle args = new Bundle();
			// initialize and the Remove handler both read the slot back under this same "index"
			// key.
			args.putInt("index", num);
			f.setArguments(args);
			return f;

		}

		public ButtonsDialog() {
			button_positive_name = "Add";
			mode = 0;
			
		}
	
		@Override
	   //Dialog 
	   public Dialog onCreateDialog(Bundle savedInstanceState) {		    
	        //Costruttore
	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		    // Must run before setSingleChoiceItems and setPositiveButton, because it sets the
		    // preselected mode and the positive label that the builder takes at those calls.
		    initialize();

			builder.setSingleChoiceItems(array, mode, new DialogInterface.OnClickListener()  {
				public void onClick(DialogInterface dialog, int id) {
					mode = id;
					
				}
			});
	        // Definisce i pulsanti
	        builder.setNeutralButton("Remove",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    ((TPCMainActivity)getActivity()).doButtonRemoveClick(getArguments().getInt("index"));
	               
	                }
	        }).setPositiveButton(button_positive_name, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                   // The label chosen in initialize decides between add and edit; index and
	                   // mode are read at click time, so the last tapped row is sent.
	                   if(button_positive_name=="Add")
	                	  ((TPCMainActivity)getActivity()).doButtonAddClick(index,mode);
	                   else
	                 	  ((TPCMainActivity)getActivity()).doButtonEditClick(index,mode);   
	                }
	        }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                                      
	                }
	        });

	        // Return the AlertDialog
	        return builder.create();
		}

	   private void initialize() {
		   index = getArguments().getInt("index");
		   		   
		         // The index comes straight from the arguments and must lie within the buttons
		         // array.
		         if (profile.buttons[index].status == 2) {
		        	 button_positive_name = "Edit";	
		         }
		         mode = profile.buttons[index].mode; //readd profil settings from the actualy button
				
			}
	   }
