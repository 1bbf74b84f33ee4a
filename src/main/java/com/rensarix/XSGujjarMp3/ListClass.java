/*
 * Shows either the full play list or the saved favourites, chosen by MP3_Player.check being 1 or
 * 2, and starts MP3_Player on a tapped song. Play_Mode records which list is shown; it decides how
 * a row position maps to a song index and which long-press dialog opens. Favourites are read and
 * written through Conversations_DAL. An Audience Network interstitial and banner are loaded in
 * onCreate.
 */
package com.rensarix.XSGujjarMp3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.rensarix.XSGujjarMp3.DB.Conversations_DAL;

import java.util.ArrayList;
import java.util.HashMap;

public class ListClass extends Activity {
	// Songs list
	public static ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
	private SongsManagerMP3 	songsManager;
	static ListAdapter adapter;
	static ListView mlist;
	public static int checkList=0;
	/**
	 * "All" for the full list and "Book" for favourites; set in onCreate and read by both click
	 * handlers.
	 */
	static String Play_Mode="All";

	public static InterstitialAd FBinterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_activity);
		// The ads SDK is initialised before fbWall and fbBanner create their ads.
		AudienceNetworkAds.initialize(this);
		fbWall();
		fbBanner();

		mlist= findViewById(R.id.songs_lists);
		songsManager= new SongsManagerMP3();
		
		// Loaded for every value of check, but when check is neither 1 nor 2 the list view gets no
		// adapter here.
		songsList = songsManager.getPlayList();
		if(MP3_Player.check==1){
			Play_Mode="All"; 
			songsList.clear();
			songsList = songsManager.getPlayList();
			adapter = new SimpleAdapter(getApplicationContext(), songsList, R.layout.playlist_item, new String[] { "songTitle" },new int[] { R.id.song_id });
			mlist.setAdapter(adapter); 
		}
		if(MP3_Player.check==2)
		{
			Play_Mode="Book";
			songsList.clear();
			
			songsList = Conversations_DAL.LoadBookMarks(getApplicationContext());
			// Favourite rows show their stored path rather than the title.
			adapter = new SimpleAdapter(getApplicationContext(), songsList, R.layout.playlist_item, new String[] { "songPath" },new int[] { R.id.song_id });
			mlist.setAdapter(adapter); 
		}
	
	
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int pos,long id) {
				checkList=10;
				// Both flags become 10, a value that neither list branch in onCreate matches.
				MP3_Player.check=10;
					
				if(MP3_Player.mp!=null)
				{

					if(MP3_Player.mp.isPlaying()){
						// Running playback is stopped before MP3_Player is started on the new
						// position.
						MP3_Player.mp.stop();

					}
				}
				
				
				// In bookmark mode the stored title holds the song's index in the full play list
				if(Play_Mode.equals("Book"))
				{
					pos= Integer.parseInt(songsList.get(pos).get("songTitle"));
				
				}
				Intent i = new Intent(ListClass.this,MP3_Player.class);
				// The widget index and the "pos" extra carry the same index into the full play
				// list.
				Widget.index=pos;
				i.putExtra("Mode", "play");
				i.putExtra("pos", pos);					

				MP3_Player.isPlay=true;
							
				startActivity(i);
				finish();
			}
		});
		
		mlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				if(Play_Mode.equals("All")){
					Bookmark_dlg(position);
				}
				else{
					// With a SimpleAdapter the row id equals its position, so both branches pass a
					// position.
					Bookmark_dlg((int) id);
				}
				
				return true;
			}   		            		    
		});
	}
	
		@Override
		public void onBackPressed()
		{
			finish();
			// Back always reopens MP3_Player, whichever screen launched this list.
			startActivity( new Intent(getApplicationContext(),MP3_Player.class));
		}

		public void Bookmark_dlg(final int pos)
		{
			if(Play_Mode.equals("All"))
			{
				final CharSequence[] items = {"Add to Favourites List"};
			AlertDialog.Builder builderSingle = new AlertDialog.Builder( this);
			builderSingle.setTitle("Options:");
			builderSingle.setIcon(R.drawable.add_favr8_icon);
			builderSingle.setItems(items,new DialogInterface.OnClickListener() 
			{
		      
		      
		        @Override
		        public void onClick(DialogInterface dialog, int which)
		        {
		        	if(which==0)
		        	{
		        		String title = songsList.get(pos).get("songTitle");
		        		String songpath=songsList.get(pos).get("songPath");
		        			// The stored row starts with the song's position in the full list,
		        			// followed by its title and path.
		        			Conversations_DAL.InsertBookMark(getApplicationContext(),new String[]
		        					{
		        						String.valueOf(pos),
		        						title,
		        						songpath
		        					}
		        				 );
		        			Conversations_DAL.close();
		        			Toast.makeText(getApplicationContext(), "Song added to favourites", Toast.LENGTH_SHORT).show();
		        			dialog.dismiss();
		        		
		        		
		        	}
		        }
		    });
			 builderSingle.create().show();
		}
			else
					{
			
			CharSequence[] items = {"Delete from Favourites List"};
			AlertDialog.Builder builderSingle = new AlertDialog.Builder( ListClass.this);
			builderSingle.setTitle("Options");
			builderSingle.setIcon(R.drawable.delete);
			builderSingle.setItems(items,new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					if(which==0)
					{
						String songId = songsList.get(pos).get("songTitle");
						
						// The favourite is deleted by the trimmed text it holds under "songTitle".
						Conversations_DAL.DeletBookMark(getApplicationContext(),songId.trim());
						Conversations_DAL.close();
						
						songsList.clear();
						// The list and adapter are rebuilt so the deleted row disappears at once.
						songsList = Conversations_DAL.LoadBookMarks(getApplicationContext());
						adapter = new SimpleAdapter(getApplicationContext(), songsList, R.layout.playlist_item, new String[] { "songPath" },new int[] { R.id.song_id });
						mlist.setAdapter(adapter); 
						
						dialog.dismiss();
					}
				}
				});
			builderSingle.create().show();
			
				}
		}

	public void fbWall() {
		FBinterstitialAd = new InterstitialAd(this, getString(R.string.FBWall));

		FBinterstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
			}

			// The interstitial is shown as soon as it loads, with no other trigger.
			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				FBinterstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});

		FBinterstitialAd.loadAd();
	}


	@Override
	protected void onDestroy() {
		// The static interstitial is destroyed together with this activity.
		if (FBinterstitialAd!=null) {
			FBinterstitialAd.destroy();
		}
		super.onDestroy();
	}
	public void fbBanner() {

		AdView adView = new AdView(this, getString(R.string.FBBanner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
	}
}
