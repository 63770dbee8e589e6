/*
 * Full-screen screen where the user types a statement and gets a random percentage score, shown in
 * a text view whose colour depends on that score. Submitting, by button or by the keyboard's
 * search action, reads the field, restarts a 5-second countdown and fades the result in. When the
 * countdown ends, it fades the result out. The fields result and rand are shared between the click
 * handler and cannedReply, which may overwrite both before they are displayed.
 */
package com.melsazo.infometr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity 
{	
	String result = "";
	int rand = 0;
	EditText et;
	TextView resultText;
	TextView headText;
	Button submit;
	CountDownTimer cdt;
	
	/**
	 * Countdown interval and length in milliseconds; onTick does nothing, so tick only sets how
	 * often that empty callback runs.
	 */
	long tick = 1000;
	long time = 5000;

	
	  @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    // This must come before setContentView, because Android rejects window feature requests
	    // once content has been added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.activity_main);

	    AdView adView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	      .build();
	    adView.loadAd(adRequest);
        
	    final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
	    final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
	    // The start offset delays the fade-out, so it runs from one to two seconds after it
	    // starts.
	    fadeOut.setStartOffset(1000);
        fadeOut.setDuration(1000);
        
	    et = findViewById(R.id.et);
	    et.setText("");
	    // The field was just cleared, so result starts empty.
	    result = et.getText().toString();
	    submit = findViewById(R.id.submit);		
		headText = findViewById(R.id.headText);
		resultText = findViewById(R.id.result);
	    resultText.setText(result);
	    resultText.setVisibility(View.INVISIBLE);
	    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    
	    et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        boolean handled = false;
		        // Only the search action is handled; returning false for other actions leaves them
		        // to the default editor behaviour.
		        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
		            Toast.makeText(getApplicationContext(), "robit", Toast.LENGTH_SHORT).show();
		            submit.performClick();
		          imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
		            handled = true;
		        }
		        return handled;
		    }
		});
	    
	    submit.setOnClickListener(new View.OnClickListener() 
        {
			
			public void onClick(View view) 
			{

			    result = et.getText().toString();					
			    // Cancelling and then starting restarts the full 5-second window, so repeated
			    // submissions keep the result visible.
			    cdt.cancel();
			    cdt.start();
			    // Only an empty string or a single space counts as missing; two spaces or other
			    // whitespace go on to scoring.
			    if (result.equals("")||result.equals(" "))
			    {
			    	resultText.setTextColor(Color.parseColor("#FF0000"));//red
		    		resultText.setVisibility(View.VISIBLE);
				    resultText.setText(getResources().getString(R.string.needInfo));
			        resultText.startAnimation(fadeIn);
			    }
			    else
			    {
				    // Math.random() is in [0,1), so this yields 0 to 100 inclusive; for example,
				    // 0.695 gives 69.5, which rounds to 70 and lands in the green band.
				    rand = (int) Math.round(Math.random() * 100);
				    // This runs after the random draw so that a canned match can force rand to
				    // 100.
				    cannedReply();
			    	
				    // The three bands cover 0 to 100 with no gap: 70 and above is green, 30 to 69
				    // black, and 0 to 29 red.
				    if (rand>=70)
				    {
				    	resultText.setTextColor(Color.parseColor("#04B404"));//green
				    }
				    else if((rand>=30)&&(rand<=69))
				    {
				    	resultText.setTextColor(Color.parseColor("#000000"));//black
				    }
				    else if ((rand>=0)&&(rand<=29))
				    {
				    	resultText.setTextColor(Color.parseColor("#FF0000"));//red
				    }
				    // Shows the possibly replaced text above the score line; for example, "hello"
				    // becomes the canned greeting followed by the info label and 100%.
				    resultText.setText(result + "\n" + getResources().getString(R.string.info) + " " + rand + "%");
				    et.setText("");
				    resultText.setVisibility(View.VISIBLE);
				    resultText.startAnimation(fadeIn);
				}
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
			}
		});
	    
	    cdt = new CountDownTimer(time,tick)
	    {

	        public void onTick(long millisUntilFinished) 
	        {

	        }
	        public void onFinish() 
	        {
	    		resultText.startAnimation(fadeOut);
	    		resultText.setVisibility(View.INVISIBLE);
	        }
	    };
	    
	    // The launch greeting stays until the first submission, because the countdown is not
	    // started here and so never fades it out.
	    resultText.setVisibility(View.VISIBLE);
		resultText.setText(getResources().getString(R.string.greetings));
		resultText.startAnimation(fadeIn);

	}
	
	  // Replaces some known inputs with canned replies at 100%
	  public void cannedReply(){
		  // Each check compares the whole lowercased input with no trimming, so a trailing space
		  // misses a match; every match sets rand to 100, overriding the random score.
		  if (result.toLowerCase().equals("fuck you")||result.toLowerCase().equals("fuck you!")||result.toLowerCase().equals("fuck"))
		  {
		  	result = getResources().getString(R.string.fuck);
		  	rand = 100;
		  }
		  if (result.toLowerCase().equals("idiot")||result.toLowerCase().equals("it's sucks"))
		  {
		  	result = getResources().getString(R.string.idiot);
		  	rand = 100;
		  }
		  if (result.toLowerCase().equals("what's your name?")||result.toLowerCase().equals("what is your name?")||result.toLowerCase().equals("what is your name")||result.toLowerCase().equals("who are you?"))
		  {
		  	result = "My name is InfoSwaGatron 2000";
		  	rand = 100;
		  }
		  if (result.toLowerCase().equals("hi")||result.toLowerCase().equals("hello"))
		  {
		  	result = "InfoSwaGatron 2000 Greetings you!";
		  	rand = 100;
		  }
		  if (result.toLowerCase().equals("bad robot"))
		  {
			  result = "Good robot";
			  rand = 100;
		  }
		  if (result.toLowerCase().equals("bye"))
		  {
			  result = "Good bye, Human!";
			  rand = 100;
		  }
	  }
}
