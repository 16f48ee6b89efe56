package org.torrelin.tpc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class OrientationDialog extends DialogFragment {


/**
 * The order matters here. Positions 0, 1 and 2 map to +90, 0 and -90 degrees, both when
 * preselecting and when handling a click.
 */
CharSequence[] array = { "+90","0", "-90" };
TPCMainActivity profile = new TPCMainActivity();
int position;
int orientation;

/**
 * Position 1 ("0") stays preselected when the stored orientation is none of 90, 0 or -90.
 */
public OrientationDialog() {
	 orientation = 0;
	 position = 1;
} 

@Override
//Dialog 
public Dialog onCreateDialog(Bundle savedInstanceState) {		    
     //Costruttore
     AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
     
     // Parte dall'orientamento attuale, cosi' "Ok" senza selezione non lo modifica
     orientation = profile.orientation;

     // Verifica quale valore è attualmente selezionato per l'orientamento al fine di posizionare
     // la checkbox appropriata.
     if(profile.orientation == 90)
     {
    	 position = 0;
     }
     if(profile.orientation == 0)
     {
    	 position = 1;
     }
     if(profile.orientation == -90)
     {
    	 position = 2;
     }
			
     //Selezione valori
	 builder.setSingleChoiceItems(array, position, new DialogInterface.OnClickListener()  {
		public void onClick(DialogInterface dialog, int id) {
			String choice = (String) array[id];
			if(choice == "+90")
			{
				orientation = 90;
			}
			if(choice == "0")
			{
				orientation = 0;
			}
			if(choice == "-90")
			{
				orientation = -90;
			}
			
		}
	});
	// Pulsante di conferma
	 builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {                            
	              ((TPCMainActivity)getActivity()).doOrientationClick(orientation);
	         }
	 });

	
	 // Annulla
	 builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {
	                               
	         }
	 });

	 // Ritorna la finestra di dialogo
	 return builder.create();
}

 
}
