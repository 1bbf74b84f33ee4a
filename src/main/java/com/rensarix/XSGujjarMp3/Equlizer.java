/*
 * An equalizer dialog whose sliders set band levels of a system Equalizer on audio session 0, and
 * whose spinner applies fixed presets. The constructor binds up to five sliders and labels,
 * replaces the static Equalizer and BassBoost kept from an earlier dialog, reads the band count
 * and level range, then syncs the sliders from the current levels. Slider moves map 0 to 100 onto
 * that range in onProgressChanged. A spinner choice runs applyPreset and stores the name and index
 * in the "mp4" preferences, which the next constructor reads to move that preset to the top of the
 * list.
 */
package com.rensarix.XSGujjarMp3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Arrays;

public class Equlizer extends AlertDialog implements SeekBar.OnSeekBarChangeListener,CompoundButton.OnCheckedChangeListener,CircularSeekBar.OnCircularSeekBarChangeListener
{
	Context ctx = null;
	View mview = null;
	static Equalizer equalizer = null;
	static BassBoost bassBoost = null;
	/**
	 * Static, so each new dialog overwrites the slider references held for earlier ones.
	 */
	static SeekBar[] sliders = new SeekBar[Equlizer.MAX_SLIDERS];
	TextView bass_boost_label = null;
	TextView[] slider_labels = new TextView[MAX_SLIDERS];
	static final int MAX_SLIDERS = 5;
	/**
	 * Band level range in millibels from getBandLevelRange; 0 and 100 stay if no Equalizer was
	 * ever created.
	 */
	static int min_level=0;
	static int max_level=100;
	/**
	 * Band count reported by the Equalizer. Until one is created it is 0, so the hiding loop below
	 * hides every slider.
	 */
	static int num_sliders;
	 protected Equlizer(Context ctx)
	  {
		  super(ctx);
		  this.ctx=ctx;
		  mview=LayoutInflater.from(ctx).inflate(R.layout.equalizer,null);
		  TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,400);
		  mview.setLayoutParams(params);
		  setView(mview);
		 
		  // Indexes 0 to 4 follow slider_1 to slider_5 and are also the band numbers written by
		  // onProgressChanged.
		  sliders[0] = mview.findViewById(R.id.slider_1);
	        slider_labels[0] = mview.findViewById(R.id.slider_label_1);

	        sliders[1] = mview.findViewById(R.id.slider_2);
	        slider_labels[1] = mview.findViewById(R.id.slider_label_2);

	        sliders[2] = mview.findViewById(R.id.slider_3);
	        slider_labels[2] = mview.findViewById(R.id.slider_label_3);

	        sliders[3] = mview.findViewById(R.id.slider_4);
	        slider_labels[3] = mview.findViewById(R.id.slider_label_4);

	        sliders[4] = mview.findViewById(R.id.slider_5);
	        slider_labels[4] = mview.findViewById(R.id.slider_label_5);
	        
	        spinner= mview.findViewById(R.id.spinner1);
	        spinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());
	        
	       ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.ctx,android.R.layout.simple_spinner_item, Presets); 
	      dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	      spinner.setAdapter(dataAdapter);
	      spinner.setSelection(0, true);
	      
	      View v = spinner.getSelectedView();
	      ((TextView)v).setTextColor(Color.WHITE);
	      ((TextView)v).setTextSize(18);
	        
	        

	    // Session 0 applies the effect to the global output mix. The earlier dialog's equalizer is
	    // released first. If construction throws, equalizer is null and the band setup below is skipped.
	    try {

	         // Create the Equalizer object (an AudioEffect subclass) on audio session 0,
	         //       with a default priority (0).
	        if (equalizer != null) equalizer.release();
	        equalizer = new Equalizer(0, 0);
	         

	      } catch (Exception e) {
	    	  equalizer = null;
	    	  Log.e("love ","pakistan");
	         
	      }

	      if(equalizer != null) {
	          equalizer.setEnabled(true);
	          
	          num_sliders = equalizer.getNumberOfBands();
	          short bandRange[] = equalizer.getBandLevelRange();
	          min_level = bandRange[0];
	          max_level = bandRange[1];
	          
	          
	          // Set the listener for each slider and set its label to its corresponding frequency.
	          for (int i = 0; i < num_sliders && i < MAX_SLIDERS; i++) {
	              // Labels start as the band's frequency span and a level of 0. onProgressChanged
	              // later keeps the part before the first space and replaces the number.
	              int[] freq_range = equalizer.getBandFreqRange((short)i);
	              sliders[i].setOnSeekBarChangeListener(this);
	              

	              slider_labels[i].setText(formatBandLabel(freq_range) +  "    " + String.valueOf(0));
	          }
	      }

	      // Turn off extra sliders from view
	      for (int i = num_sliders; i < MAX_SLIDERS; i++) {
	          // If the device reports MAX_SLIDERS bands or more, this loop does not run.
	          sliders[i].setVisibility(View.GONE);
	          slider_labels[i].setVisibility(View.GONE);
	      }

	      // Initialize the bass boost, if one is available
	      try {
	          // As with the equalizer, the earlier dialog's bass boost is released before a new
	          // one is made on session 0.
	          if (bassBoost != null) bassBoost.release();
	          bassBoost = new BassBoost(0,0);
	      } catch (Exception e) {
	          bassBoost = null;
	      }
	      if (bassBoost == null && bass_boost_label != null) {
	          bass_boost_label.setVisibility(View.GONE);
	      }

	      
	      // Fills the sliders from the Equalizer's current band levels before any preset is
	      // applied.
	      updateUI();
	      prefs = ctx.getSharedPreferences(
                  "mp4", PRIVATE_MODE);
	      
	      // -1 means no preset index has been stored yet.
	      int storedPreset = prefs.getInt("slt", -1);
	     
	      
	      if(storedPreset!=-1)
	      {
	    	 // Puts the stored preset's name in slot 0 and "Normal" in its old slot. For example,
	    	 // stored 2 gives "Rock", "HipHop", "Normal", and so on.
	    	 Presets[0] = Presets[storedPreset];
	    	 Presets[storedPreset] = "Normal";
	    	 
	      }
	  }
	 
	 Button btn_mode;
	   ImageButton img_btn_back;
		SharedPreferences.Editor editor;
	   SharedPreferences prefs;
	    int PRIVATE_MODE = Context.MODE_PRIVATE;
	    int selectionCount=0;
	    
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
		
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromuser) {
		
		 // If this is sent from one of the sliders, update the Equalizer levels.
		if (equalizer != null) {
		    // Maps progress 0 to 100 linearly onto the band range; with -1500 to 1500 and progress
		    // 75, -1500 + 3000 * 75 / 100 = 750.
		    int newValue = min_level + ((max_level - min_level) * progress / 100);
		    
		    for (int i = 0; i < num_sliders; i++) {
		        if (sliders[i] == seekbar) {
		            equalizer.setBandLevel((short) i, (short)newValue);
		            String label = slider_labels[i].getText().toString();
		            // The label's first space-free token is its frequency span, which is kept
		            // while the level after it is replaced.
		            String split[] = label.split(" ",100);
		            slider_labels[i].setText(split[0] +"    "+ String.valueOf(newValue));
		            return;
		        }
		    }
		} 
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {

		
	}

	@Override
	public void onProgressChanged(CircularSeekBar seekBar, int progress,boolean fromUser) {
		
		
	}
	 public String formatBandLabel(int[] band) {
		 return milliHzToString(band[0]) + "-" + milliHzToString(band[1]);
	    }
	 
	    public String milliHzToString(int milliHz) {
	        // Input is in milliHertz. Under 1 Hz gives an empty string, 60000 gives "60Hz", and
	        // 3600000 gives "3kHz", with the fraction of a kHz dropped.
	        if (milliHz < 1000) return "";
	        else if (milliHz < 1000000) return "" + (milliHz / 1000) + "Hz";
	        else return "" + (milliHz / 1000000) + "kHz";
	    }
	    
	    

		 public void updateSliders() {
		        // Use the Equalizer object's current values to set the sliders.
		        for (int i = 0; i < num_sliders && i < MAX_SLIDERS; i++) {
		            short value = (equalizer != null) ? equalizer.getBandLevel((short)i) : 0;
		            // Level to progress, with 50 as the midpoint. For a -1500 to 1500 range, a
		            // level of 750 gives 750 * 100 / 3000 + 50 = 75, undoing onProgressChanged
		            // when the range is centred on zero. Without an Equalizer every slider goes to
		            // 50.
		            sliders[i].setProgress((value * 100 / (max_level - min_level))+50);
		        }
		    }
		 
		    public void updateUI() {
		        updateSliders();
		    }
		    /**
		     * Fixed order of preset names; applyPreset's row index is a position in this array,
		     * whatever order Presets shows.
		     */
		    private static final String PRESET_NAMES[] = {
		            "Normal","HipHop", "Rock" ,"Dance" ,"Pop" ,"Latin" ,"Metal" ,"Classical" ,"Flat" 
		        };
		    /**
		     * Copy shown in the spinner and reordered by the constructor, while PRESET_NAMES keeps
		     * its order.
		     */
		    private String Presets[] = PRESET_NAMES.clone();
		    private static int PresetsValues[][];
		    public void applyPreset(int preset){
		    	// Rows follow the nine PRESET_NAMES positions and columns follow bands 0..4. Values are
		    	// band levels in the same unit as getBandLevelRange and are cast to short.
		    	PresetsValues = new int[PRESET_NAMES.length][MAX_SLIDERS];
		    	PresetsValues[0][0] = 600;
		    	PresetsValues[0][1] = 200;
		    	PresetsValues[0][2] = 0;
		    	PresetsValues[0][3] = 200;
		    	PresetsValues[0][4] = 600;
		    	
		    	PresetsValues[1][0] = 1100;PresetsValues[1][1] = 600;PresetsValues[1][2] = 0;PresetsValues[1][3] = 600;PresetsValues[1][4] = 1100;
		    	
		    	PresetsValues[2][0] = 1100;PresetsValues[2][1] = 600;PresetsValues[2][2] = -200;PresetsValues[2][3] = 600;PresetsValues[2][4] = 1100;
		    	
		    	PresetsValues[3][0] = 1200;PresetsValues[3][1] = 0;PresetsValues[3][2] = 400;PresetsValues[3][3] = 800;PresetsValues[3][4] = 200;
		    	
		    	PresetsValues[4][0] = -200;PresetsValues[4][1] = 400;PresetsValues[4][2] = 1000;PresetsValues[4][3] = 200;PresetsValues[4][4] =-400 ;
		    	
		    	PresetsValues[5][0] = 1200;PresetsValues[5][1] = 400;PresetsValues[5][2] = -600;PresetsValues[5][3] = +200;PresetsValues[5][4] =1400;
		    	
		    	PresetsValues[6][0] = 800;PresetsValues[6][1] = 200;PresetsValues[6][2] = 1500;PresetsValues[6][3] = 600;PresetsValues[6][4] =0 ;
		    	
		    	PresetsValues[7][0] = 1100;PresetsValues[7][1] = 600;PresetsValues[7][2] = -400;PresetsValues[7][3] = 800;PresetsValues[7][4] =800 ;
		    	
		    	PresetsValues[8][0] = 0;PresetsValues[8][1] = 0;PresetsValues[8][2] = 0;PresetsValues[8][3] = 0;PresetsValues[8][4] = 0;
		    	
		    	if (equalizer != null) 
		    	{
		    		// Apply the selected preset's level to each band.
			        for (int i = 0; i < num_sliders && i < MAX_SLIDERS; i++) 
			        {
			            // Only bands that have a slider get a value; bands past the fifth keep
			            // their level.
			            equalizer.setBandLevel((short)i, (short)PresetsValues[preset][i]);
			            
			        }
		    	}
		    	
		    	
		    	
		    	 if (bassBoost != null) 
		    	 {
		    		 // Every preset also switches bass boost off with zero strength.
		    		 bassBoost.setEnabled(false);
		    		 bassBoost.setStrength((short)0);
		         }
		         
		    	 // Moves the sliders to the levels just written so they show the preset.
		    	 updateUI();
		    }
		    
	    private Spinner 			spinner  ;
	 public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
			 
			  @Override
			  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				  String presetName = spinner.getItemAtPosition(pos).toString();
				  // The constructor may have moved the names, so the preset is found by its name.
				  int preset = Arrays.asList(PRESET_NAMES).indexOf(presetName);
				  applyPreset(preset);
				  
				  editor = prefs.edit();
				  // The name is written on every selection, including the first one, which is not
				  // stored under "slt".
				  editor.putString("showz", presetName);
				  editor.commit();
				  
				  // The first selection comes from the constructor and is not stored. Normal stores
				  // index 0, so the next constructor leaves the list order unchanged.
				  if(selectionCount>=1)
				  {
				  editor.putInt("slt", preset);
				  editor.commit();
				  }
				  else{
					  selectionCount++;
				  }
				     
			  } 
			  @Override
			  public void onNothingSelected(AdapterView<?> parent) {
			  }
		}
}
