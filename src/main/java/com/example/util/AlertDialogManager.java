package com.example.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.Best.Pictures.R;

public class AlertDialogManager {
	
	/**
	 * A null status shows no icon; true shows the success icon, false the fail icon.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		
		// Setting alert dialog icon
		if(status != null)
			alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
		

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			// Nothing to do here; the button press dismisses the dialog by itself.
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	

}
