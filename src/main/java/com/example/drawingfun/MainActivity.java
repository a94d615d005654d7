/*
 * Hosts the drawing view and routes every toolbar button through one onClick that branches on the
 * clicked view's id, mostly by opening a dialog whose buttons then call into the drawing view.
 * Palette buttons go through paintClicked, which sets the brush color from the button's tag and
 * moves the pressed highlight. Two bitmap snapshots are kept across clicks: introducedMap is taken
 * when the first step of the add dialog is chosen, and coloredMap after either fill mode; the map
 * dialog can load either one back into the view. Picking an image from the device goes out through
 * startActivityForResult and comes back in onActivityResult, which decodes it into the view.
 */
package com.example.drawingfun;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.mapcoloringa.R;

import java.io.InputStream;
import java.util.UUID;

public class MainActivity extends Activity implements OnClickListener
{	
	/**
	 * Request code for the image picker; onActivityResult only handles results whose code matches
	 * this value.
	 */
	private final static int REQUEST_ID=1;

	//custom drawing view
	private DrawingView drawView;
	//buttons
	private ImageButton   currPaint, drawBtn, eraseBtn, newBtn, saveBtn,helpBtn,btnFill,random_btn,btnAdd,map_btn;
	//sizes
	private float smallBrush, mediumBrush, largeBrush;
	/**
	 * Both stay null until their step first runs, and the map dialog checks for null before using
	 * them.
	 */
	private Bitmap introducedMap,coloredMap;
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{	
		// Window features must be requested before content is added, so this and the fullscreen
		// flag come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        //get drawing view
        drawView = (DrawingView)findViewById(R.id.drawing);
        
        //get the palette and first color button
        LinearLayout paintLayout = (LinearLayout)findViewById(R.id.paint_colors);
        // The first palette child starts as the selected color; currPaint must point at it so
        // paintClicked can later swap its drawable back to unpressed.
        currPaint = (ImageButton)paintLayout.getChildAt(0);
        currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));

        //sizes from integer resources
        smallBrush = getResources().getInteger(R.integer.small_size);
        mediumBrush = getResources().getInteger(R.integer.medium_size);
        largeBrush = getResources().getInteger(R.integer.large_size);
        
        //draw button
        drawBtn = (ImageButton)findViewById(R.id.draw_);
        drawBtn.setOnClickListener(this);
        
        //set initial size
        drawView.setBrushSize(mediumBrush);
        

        eraseBtn = (ImageButton)findViewById(R.id.erase_);
        eraseBtn.setOnClickListener(this);

        newBtn = (ImageButton)findViewById(R.id.new_);
        newBtn.setOnClickListener(this);

        saveBtn = (ImageButton)findViewById(R.id.save_b);
        saveBtn.setOnClickListener(this);
        
        helpBtn = (ImageButton)findViewById(R.id.help_b);
        helpBtn.setOnClickListener(this);
        
        btnFill = (ImageButton)findViewById(R.id.fil_b);
        btnFill.setOnClickListener(this);
        
        btnAdd = (ImageButton)findViewById(R.id.add_b);
        btnAdd.setOnClickListener(this);
        
        random_btn = (ImageButton)findViewById(R.id.random);
        random_btn.setOnClickListener(this);
        
        map_btn=(ImageButton)findViewById(R.id.map_b);
        map_btn.setOnClickListener(this);

    }
	
	/**
	 * The new color comes from the clicked view's tag, so every palette button needs a tag or
	 * toString fails on null. Clicking the already selected button still clears erase mode but
	 * changes neither color nor highlight.
	 */
	public void paintClicked(View view){
		
		drawView.setErase(false);
		if(view!=currPaint){
			
			ImageButton imgView = (ImageButton)view;
			String color = view.getTag().toString();
			drawView.setColor(color);
	
			// The new button is marked pressed and the old one unpressed before currPaint is
			// reassigned; doing the reassignment first would unpress the button just chosen.
			imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
			currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint));
			currPaint=(ImageButton)view;
			
		}
	}

	@Override
	public void onClick(View view){
		
		// Each branch matches one toolbar id; a click from any other view falls through all
		// branches and does nothing.
		if(view.getId()==R.id.draw_){

			// The brush and eraser branches make the same three calls on the view before their
			// size dialog opens.
			drawView.notfillColor();
			drawView.notAddFlood();
			drawView.notConecting();
			
			// A new dialog is built on every click; the listeners reach it through this final
			// local in order to dismiss it.
			final Dialog brushDialog = new Dialog(this);
			brushDialog.setTitle("سایز قلم:");
			brushDialog.setContentView(R.layout.brush_chooser);

			ImageButton smallBtn = (ImageButton)brushDialog.findViewById(R.id.small_brush);
			smallBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
						// Each size choice in this dialog also sets erase to false, so picking a
						// brush size always leaves eraser mode.
						drawView.setBrushSize(smallBrush);
						drawView.setErase(false);
						brushDialog.dismiss();					  
				}
			});
			
			ImageButton mediumBtn = (ImageButton)brushDialog.findViewById(R.id.medium_brush);
			mediumBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.setBrushSize(mediumBrush);
					drawView.setErase(false);
					brushDialog.dismiss();					  
				}
			});

			ImageButton largeBtn = (ImageButton)brushDialog.findViewById(R.id.large_brush);
			largeBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.setBrushSize(largeBrush);
					drawView.setErase(false);
					brushDialog.dismiss();					  
				}
			});
			
			brushDialog.show();
			
		}else if(view.getId()==R.id.erase_){

			drawView.notfillColor();
			drawView.notAddFlood();
			drawView.notConecting();

			final Dialog brushDialog = new Dialog(this);
			// The eraser reuses the brush_chooser layout; only the listeners differ, setting erase
			// to true along with the chosen size.
			brushDialog.setTitle("سایز پاک کن:");
			brushDialog.setContentView(R.layout.brush_chooser);

			ImageButton smallBtn = (ImageButton)brushDialog.findViewById(R.id.small_brush);
			smallBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.setErase(true);
				    drawView.setBrushSize(smallBrush);
				    brushDialog.dismiss();
				}
			});
			
			ImageButton mediumBtn = (ImageButton)brushDialog.findViewById(R.id.medium_brush);
			mediumBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.setErase(true);
					drawView.setBrushSize(mediumBrush);
					brushDialog.dismiss();
				}
			});

			ImageButton largeBtn = (ImageButton)brushDialog.findViewById(R.id.large_brush);
			largeBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.setErase(true);
					drawView.setBrushSize(largeBrush);
					brushDialog.dismiss();
				}
			});
			
			brushDialog.show();
		
		}else if(view.getId()==R.id.random){
			
			drawView.notConecting();
			// Only the connecting call is made before autoDisign, unlike the brush and eraser
			// branches, which make three calls first.
			drawView.autoDisign();
	  	}
		else if(view.getId()==R.id.new_)
		{
			AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
			newDialog.setTitle("طراحی جدید");
			newDialog.setMessage("صفحه جدید ایجاد شود؟(طرح قبل از دست میرود)?");
			// startNew runs only from the positive button; the negative button just cancels,
			// leaving the drawing unchanged.
			newDialog.setPositiveButton("بله", new DialogInterface.OnClickListener(){
			    public void onClick(DialogInterface dialog, int which){
			        drawView.startNew();
			        dialog.dismiss();
			    }
			});
			newDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener(){
			    public void onClick(DialogInterface dialog, int which){
			        dialog.cancel();
			    }
			});
			newDialog.show();
		}
		
		else if(view.getId()==R.id.save_b){
		
			AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
			saveDialog.setTitle("ذخیره کردن طراحی");
			saveDialog.setMessage("آیا میخواهید تصویر را در حافظه جانبی ذخیره کنید؟?");
			saveDialog.setPositiveButton("بله", new DialogInterface.OnClickListener(){
			    public void onClick(DialogInterface dialog, int which){
			    	// The drawing cache must be enabled before getDrawingCache, which then returns
			    	// the view's current contents as a bitmap.
			    	drawView.setDrawingCacheEnabled(true);
	
			    	// insertImage returns the new image's URI string, or null if the insert fails,
			    	// and the toast below is chosen on that result. A random UUID is used as the
			    	// title so repeated saves do not share a name.
			    	String imgSaved = MediaStore.Images.Media.insertImage(
			    			getContentResolver(), drawView.getDrawingCache(),
			    						UUID.randomUUID().toString()+".png", "drawing");

			    	if(imgSaved!=null)
			    	{
			    		Toast.makeText(getApplicationContext(), 
    							                    "طراحی شما با موفقیت ذخیره شد!", Toast.LENGTH_SHORT).show();
			    	}
			    	else{
			    		Toast.makeText(getApplicationContext(), 
			    				                        "خطا در ذخیره سازی!", Toast.LENGTH_SHORT).show();
			    	}
			    	
			    	// The cache is released after each save whatever the outcome, so the next save
			    	// builds it again from the view's current contents.
			    	drawView.destroyDrawingCache();
				
			       }
			});
			
			saveDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener(){
			    public void onClick(DialogInterface dialog, int which){
			        dialog.cancel();
			    }
			});
			saveDialog.show();
		}
		else if(view.getId()==R.id.fil_b){

			final Dialog colorDialog = new Dialog(this);
			colorDialog.setTitle("نوع رنگ آمیزی را انتخاب کنید:");
			colorDialog.setContentView(R.layout.color_level);

			// Both fill buttons make the same two calls on the view and dismiss the dialog before
			// filling.
			Button warningBtn = (Button)colorDialog.findViewById(R.id.warning_coloring);
			warningBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.notAddFlood();
					drawView.notConecting();
					colorDialog.dismiss();
					drawView.fillColor();
					// copy makes a separate mutable ARGB_8888 bitmap, so later drawing on the
					// view's bitmap does not change this snapshot.
					coloredMap=drawView.getbitmap().copy(Config.ARGB_8888, true);
				}
			});

			Button autoBtn = (Button)colorDialog.findViewById(R.id.auto_coloring);
			autoBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.notAddFlood();
					drawView.notConecting();
					colorDialog.dismiss();
					drawView.AutoColering();
					// Same snapshot as the other fill mode; coloredMap always holds the latest fill
					// result from either mode.
					coloredMap=drawView.getbitmap().copy(Config.ARGB_8888, true);
				}
			});
			
			colorDialog.show();
		}
		else if(view.getId()==R.id.add_b){
			
			// Runs as soon as the add dialog opens, before any of its three steps is chosen.
			drawView.notfillColor();
			
			final Dialog addDialog = new Dialog(this);
			addDialog.setTitle("مرحله معرفی نقشه  :");
			addDialog.setContentView(R.layout.sellect_level);


			Button addAreasBtn = (Button)addDialog.findViewById(R.id.small_1);
			addAreasBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				
					drawView.notConecting();
					drawView.notfillColor();
					drawView.isaddFlood();
					// The snapshot is taken at the moment this step is chosen, so it holds the
					// canvas as it was before drawing in this step.
					introducedMap=drawView.getbitmap().copy(Config.ARGB_8888, true);
					addDialog.dismiss();					  
				}
			});
			
			Button connectBtn = (Button)addDialog.findViewById(R.id.medium_2);
			connectBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					// Only the connecting call is made; the modes set by the first step are left
					// as they are.
					drawView.isConecting();
					addDialog.dismiss();					  
				}
			});

			Button finishBtn = (Button)addDialog.findViewById(R.id.large_1);
			finishBtn.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					
					// Finish runs before connecting mode is turned off and before whitenPointList.
					drawView.Finish();
					drawView.notConecting();
					drawView.whitenPointList();
					addDialog.dismiss();					  
				}
			});
			
			addDialog.show();
		}
		
		else if(view.getId()==R.id.help_b)
		{
		

			final Dialog helpDialog = new Dialog(this);
			helpDialog.setTitle("راهنما");
			helpDialog.setContentView(R.layout.hellp_dialog );
	
			helpDialog.show();
		}
		else if(view.getId()==R.id.map_b){
			
			final Dialog mapDialog = new Dialog(this);
			mapDialog.setTitle("نقشه ها");
			mapDialog.setContentView(R.layout.map_sellect);

			// The first five map buttons clear the view, decode a drawable resource, copy it into
			// a mutable ARGB_8888 bitmap and pass that to SetPic.
			ImageButton m1 = (ImageButton)mapDialog.findViewById(R.id.m1);
			m1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.clearing();
					Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.world).copy(Config.ARGB_8888, true);
					drawView.SetPic(bm);
					mapDialog.dismiss();					  
				}
			});
			
			ImageButton m2 = (ImageButton)mapDialog.findViewById(R.id.m2);
			m2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.clearing();
				   	Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.iran).copy(Config.ARGB_8888, true);
			    	drawView.SetPic(bm);
					mapDialog.dismiss();					  
				}
			});

			ImageButton m3 = (ImageButton)mapDialog.findViewById(R.id.m3);
			m3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.clearing();
					Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.qazvin).copy(Config.ARGB_8888, true);
					drawView.SetPic(bm);
					mapDialog.dismiss();					  
				}
			});
			
			ImageButton m4 = (ImageButton)mapDialog.findViewById(R.id.m4);
			m4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.clearing();	
					Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.africa).copy(Config.ARGB_8888, true);
			    	drawView.SetPic(bm);
					mapDialog.dismiss();	
				}
			});

			ImageButton m5 = (ImageButton)mapDialog.findViewById(R.id.m5);
			m5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					drawView.clearing();
					Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.america).copy(Config.ARGB_8888, true);
			    	drawView.SetPic(bm);
					mapDialog.dismiss();	
				}
			});
			
			ImageButton m6 = (ImageButton)mapDialog.findViewById(R.id.m6);
			m6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// The view is cleared before the picker opens, so it stays cleared even if the
					// user then cancels the picker.
					drawView.clearing();
					Intent intent=new Intent();
					intent.setAction(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("image/*");
					// The chosen image arrives later in onActivityResult with REQUEST_ID as its
					// request code.
					startActivityForResult(intent, REQUEST_ID);
					mapDialog.dismiss();					  
				}
			});
			
			Button m7 = (Button)mapDialog.findViewById(R.id.m7);
			m7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				
					// If the add step has never been chosen, introducedMap is null and this button
					// only closes the dialog.
					if(introducedMap!=null){
					drawView.clearing();
					drawView.SetPic(introducedMap);
					}
					mapDialog.dismiss();					  
				}
			});
			Button m8 = (Button)mapDialog.findViewById(R.id.m8);
			m8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				
					// coloredMap is only set after a fill, so before that this button just closes the
					// dialog.
					if(coloredMap!=null){
					drawView.clearing();   
					drawView.SetPic(coloredMap);
					}
					mapDialog.dismiss();					  
				}
			});
			
			mapDialog.show();
		
		}
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		
		// Declared outside the try so the stream can still be closed after a decode failure.
		InputStream stream = null;
		Bitmap bitmap;
		     if (requestCode == REQUEST_ID)
		     {
			       if(resultCode==RESULT_OK) 
			       {
					try {
					    stream = getContentResolver().openInputStream(data.getData());
					    // decodeStream returns null for data it cannot decode; the copy on the
					    // next line then throws, the catch prints the trace, and the view keeps
					    // its cleared state.
					    bitmap = BitmapFactory.decodeStream(stream);
					    bitmap = bitmap.copy(Config.ARGB_8888, true);
					    drawView.SetPic(bitmap);
					    
					} catch (Exception e) { e.printStackTrace(); }
					    // Closing happens after the try in both the success and the failure case.
					    if (stream != null) {
					        try { stream.close();}
					        catch (Exception e) {e.printStackTrace();}
					    }
			      }
		     }
	}
}
