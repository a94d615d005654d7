package com.example.drawingfun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.example.mapcoloringa.R;

import java.util.Timer;
import java.util.TimerTask;

//اولین صفحه برنامه

public class SplashScreenActivity extends Activity{
	
	long Delay = 2000;
	Timer RunSplash;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal must happen before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		
		RunSplash = new Timer(); // تایمر برای ایجاد تاخیر بین صفحه ها
		TimerTask ShowSplash = new TimerTask() 
		{
			@Override
			public void run()
			{
				// After Delay ms (2000 = 2 s) the task runs on the Timer's own thread, closes the
				// splash and opens MainActivity.
				finish(); 
				Intent myIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
				SplashScreenActivity.this.startActivity(myIntent);
			}
		};
		
		// شروع اجرای صفحه
		RunSplash.schedule(ShowSplash, Delay);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left early opens no main screen, and the timer's thread ends.
		RunSplash.cancel();
	}
}
