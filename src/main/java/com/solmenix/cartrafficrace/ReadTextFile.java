package com.solmenix.cartrafficrace;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one URL's text in the background and splits it into Constant.Splash_link
 * (isGotoMenuState true) or Exit_link (false).
 */
public class ReadTextFile extends AsyncTask<String, Integer, Void> {

	public String text = "";
	public ProgressDialog pd;
	public ImageView _mImg_view;
	public Activity context;
	public TextView txtview;
	public boolean isGotoMenuState;
	public MotoRacer mStart;
	public ReadTextFile(MotoRacer start,boolean _isGotoMenuState, ImageView imgview) {
		
		this._mImg_view = imgview;
		this.mStart=start;
		this.isGotoMenuState = _isGotoMenuState;
	}

	@Override
	protected Void doInBackground(String... params)  {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(params[0]);
			urlConnection = (HttpURLConnection) url
					.openConnection();
			InputStream inputStream = urlConnection.getInputStream();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(inputStream));
			String line = null;
			// Lines are joined with no separator, so "a&b" then "&c" becomes "a&b&c".
			while ((line = reader.readLine()) != null) {
				text += line;
			}
			reader.close();
		} catch (Exception e) {

			// On failure, what was read so far is dropped, so onPostExecute keeps the earlier list.
			text = null;
			e.printStackTrace();
			if (pd != null) {
				pd.dismiss();
			}
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return null;
	}

	/**
	 * Runs on the UI thread, where the static lists are read, and after a successful fetch
	 * replaces the chosen list's contents in full.
	 */
	@Override
	protected void onPostExecute(Void t) {
		if (text == null) {
			return;
		}

		// The fetched text holds '&'-separated links: the display URL first, then the store link.
		String splittedStrings[] = text.split("&");
		// Example: "u&s" yields ["u", "s"]; an empty text yields [""], so the list gets one empty
		// entry.
		if (isGotoMenuState) {
			Constant.Splash_link.clear();
			for (int i = 0; i < splittedStrings.length; i++) {
				Constant.Splash_link.add(splittedStrings[i]);

			}
		} else {
			Constant.Exit_link.clear();
			for (int i = 0; i < splittedStrings.length; i++) {
				Constant.Exit_link.add(splittedStrings[i]);

			}
		}
	}

}
