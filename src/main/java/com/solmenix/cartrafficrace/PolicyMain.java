/*
 * Shows a policy screen with a link to PolicyActivity and a button that sets Constant.isFirst and
 * moves on to MotoRacer. resume() reads the flag from the "XX" preferences under "statescan" and
 * pause() writes it back, tied to onResume and onPause. onCreate calls resume() before its check,
 * so once the flag is stored, later creations forward straight to MotoRacer.
 */
package com.solmenix.cartrafficrace;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PolicyMain extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.policy_activity);
		resume();
		// finish() does not return from onCreate, so the views below are still wired up before the
		// activity closes.
		if(Constant.isFirst)
		{	
			Intent i = new Intent(PolicyMain.this, MotoRacer.class);
			startActivity(i);
			finish();
			
		}
		TextView txtview = findViewById(R.id.txtLostpassword);
		txtview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

					Intent i = new Intent(PolicyMain.this,PolicyActivity.class);
		            startActivity(i);
			}
		});
		
		
		Button b = findViewById(R.id.btnFoo);
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

			    // Set before MotoRacer starts. It reaches disk in pause(), which runs from onPause
			    // as this activity finishes.
			    Constant.isFirst = true;
				Intent i = new Intent(PolicyMain.this,MotoRacer.class);
				startActivity(i);
				finish();
			}
		});
	}

	public void onPause() {
        pause();
        super.onPause();
    }
	 
	public void onResume() {
		resume();
		super.onResume();
	}
	
	void pause() {
	    // Get the preferences object.
	    SharedPreferences prefs = getSharedPreferences("XX", MODE_PRIVATE);
	    // Get and edit the data.
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putBoolean("statescan", Constant.isFirst);
	    // Commit the edits to disk.
	    editor.commit();
	}
	
	void resume() {
	    SharedPreferences prefs = getSharedPreferences("XX", MODE_PRIVATE);
	    // The current in-memory value is the default, so with nothing stored yet the flag keeps
	    // its value, which is false when the process starts.
	    Constant.isFirst = prefs.getBoolean("statescan", Constant.isFirst);
	}
	
	
}
