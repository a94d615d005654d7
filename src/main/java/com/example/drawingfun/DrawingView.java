/*
 * A custom Android view that keeps an ARGB bitmap as its drawing surface and routes touches by
 * mode flags: freehand strokes, scanline flood fill, tapping to register numbered areas, or
 * drawing strokes that link two areas. Registering areas (Floodadd) marks pixels with grey markers
 * and records each pixel in pointlist under the current area number Fcount. The expected order is
 * isaddFlood, then area taps, then isConecting (which builds graph and conect), then linking
 * strokes, then Finish; Finish enables neighbour colour checks in FloodFill and AutoColering.
 * onSizeChanged must run before any drawing method, since they all use canvasBitmap and
 * drawCanvas.
 */
package com.example.drawingfun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.example.mapcoloringa.R;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class DrawingView extends View {
	
	//drawing path
	private Path drawPath;
	//drawing and canvas paint
	private Paint drawPaint, canvasPaint;
	//canvas
	private Canvas drawCanvas;
	//canvas bitmap
	private Bitmap canvasBitmap;
	/**
	 * Holds each registered pixel together with its area number; it is null until startNew or
	 * isaddFlood creates it.
	 */
	private pointlist pointlist;
	private Context context;
	private int paintColor = Color.BLACK;
	//initial stroke width
    private float brushSize;
    //flag for erase mode
    private boolean erase=false;
    private boolean isFilling;
    private boolean isconecting=false;
    private boolean isAdding;
    /**
     * Number of areas tapped so far, which is also the number given to the area being registered.
     * It goes up to 51: at 50 it becomes 51, and at 51 further taps reuse 51.
     */
    private int Fcount;
    private Point strokeStart,strokeEnd;
    /**
     * Set only by Finish(); gates the neighbour checks in FloodFill and the whole of AutoColering.
     */
    boolean Finish=false;
    /**
     * Created in isConecting with Fcount+1 slots, so area numbers 1..Fcount can be used directly
     * as indexes.
     */
    conect conect;
    Graph graph;
	
	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//get drawing area setup for interaction
		this.context= this.getContext();
		setupDrawing();
	}
	
	private void setupDrawing(){
		//get the current value of the brush size
        brushSize = getResources().getInteger(R.integer.medium_size);
        //prepare for drawing and setup paint stroke properties
        drawPath = new Path();
		drawPaint = new Paint();
		drawPaint.setColor(paintColor);
		drawPaint.setAntiAlias(true);
		drawPaint.setStrokeWidth(brushSize);
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		// Used only to copy the bitmap to the screen in onDraw.
		canvasPaint = new Paint(Paint.DITHER_FLAG);
		brushSize = getResources().getInteger(R.integer.medium_size);
        drawPaint.setStrokeWidth(brushSize);
        

	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new bitmap is made on every size change, so earlier content is lost. ARGB_8888 keeps
		// full 32-bit pixels, and the fills depend on exact getPixel equality.
		canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawCanvas = new Canvas(canvasBitmap);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		//draw view
		canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
		// The stroke in progress is drawn over the bitmap but is written into it only on
		// ACTION_UP.
		canvas.drawPath(drawPath, drawPaint);
	}
	
	//update color
    public void setColor(String newColor){
    	invalidate();
		//set color
		paintColor = Color.parseColor(newColor);
		drawPaint.setColor(paintColor);
		// Removes any shader so the plain colour is what gets painted.
		drawPaint.setShader(null);
	}
    
    //set erase true or false
    public void setErase(boolean isErase){
    	erase=isErase;
    	if(erase)
    		{
    		//for eraser
    		drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    		}
    	else
    		//for brush
    		drawPaint.setXfermode(null);
    }
    
  //update brush size
    public void setBrushSize(float newSize){
    	// Converts dp to pixels; for example, isConecting passes 3, which is 6 px at density 2.0.
    	brushSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
    			newSize, getResources().getDisplayMetrics());
    	drawPaint.setStrokeWidth(brushSize);
    }
    
    
  //respond to touch interaction
	@Override
  	public boolean onTouchEvent(MotionEvent event) {
  			float touchX = event.getX();
  			float touchY = event.getY();
  			//respond to down, move and up events
  			if(isFilling){
  				switch (event.getAction()) {
  				case MotionEvent.ACTION_DOWN:
  					FloodFill(new Point((int)touchX,(int)touchY));
  					break;
  				default:
  					return true;
  				}}
  			else
  					if(isAdding){
  				switch (event.getAction()) {
  	  			case MotionEvent.ACTION_UP:
  	  				// The counter is raised before Floodadd, so the first tap registers area 1;
  	  				// conectoin treats area 0 as no area.
  	  				if(Fcount<=50)
  	  					Fcount++;
  	  				Floodadd(new Point((int)touchX,(int)touchY));
  	  				break;
  	  			default:
  	  				return true;}
  					}
  					else
  						if(isconecting){
							switch (event.getAction()) {
  	  						case MotionEvent.ACTION_DOWN:
  	  							drawPath.moveTo(touchX, touchY);
								// The start point is kept so conectoin can look up which area the
								// stroke began in.
								strokeStart=new Point((int)touchX,(int)touchY);
								break;
  	  						case MotionEvent.ACTION_MOVE:
  	  							drawPath.lineTo(touchX, touchY);
  	  							break;
  	  						case MotionEvent.ACTION_UP:
								strokeEnd=new Point((int)touchX,(int)touchY);
								conectoin();
  	  							break;
  	  						default:
  	  							return true;}
  							}
  						else{
  	  			switch (event.getAction()) {
  	  			case MotionEvent.ACTION_DOWN:
  	  				drawPath.moveTo(touchX, touchY);
  	  				break;
  	  			case MotionEvent.ACTION_MOVE:
  	  				drawPath.lineTo(touchX, touchY);
  	  				break;
  	  			case MotionEvent.ACTION_UP:
  	  				// Commits the stroke to the bitmap and clears the path so onDraw does not draw
  	  				// it a second time.
  	  				drawCanvas.drawPath(drawPath, drawPaint);
  	  				drawPath.reset();
  	  				break;
  	  			default:
  	  				return false;
				}
  						}
					invalidate();
  			return true;
  		}

	public void whitenPointList(){
		if(pointlist!=null){
			// Paints the recorded pixels with indices 2 through length-2 white, replacing the grey
			// markers.
			for (int i=2;i<=pointlist.length()-2;i++){
			canvasBitmap.setPixel(pointlist.getPoint(i).x, pointlist.getPoint(i).y, Color.WHITE);
			drawPath.reset();}}
		Toast.makeText(context,
				"عملیات با موفقیت پایان یافت.",Toast.LENGTH_SHORT).show();
		Toast.makeText(context,
				"حالا!! حالت رنگ آمیزی را مشخص کنید",Toast.LENGTH_LONG).show();

	}
	public void autoDisign(){
		// Draws a random closed outline anchored at the fixed pixel (700,900). Each of six rounds
		// adds two segments. nextInt(1400) gives 0..1399, so i is in -699..700, and j is in
		// -899..900. For example, draws of 300 and 1000 give i=400 and j=-100, so the lines go to
		// (1100,800) and then (600,1300).
		int Xstart=700;int Ystart=900;
		drawPath.moveTo(Xstart, Ystart);
		Random r=new Random();
		int i,j;
		for(int k=0;k<6;k++){
		i=700-r.nextInt(1400);
		j=900-r.nextInt(1800);
		drawPath.lineTo(Xstart+i, Ystart+j);
		drawPath.lineTo(Xstart+j, Ystart+i);}
		drawPath.lineTo(Xstart, Ystart);
		drawCanvas.drawPath(drawPath, drawPaint);
		drawPath.reset();
	}

	/**
	 * An edge is added only when both ends of the stroke land in registered areas, meaning both
	 * lookups are nonzero.
	 */
	public void conectoin(){
		int a=0,b=0;
		if(pointlist!=null){
			a=pointlist.getArea(strokeStart);
			b=pointlist.getArea(strokeEnd);}
		if(a!=0&&b!=0){
			graph.addEdge(a, b);
			conect.add(a,b);}
	}
	public synchronized void AutoColering(){
		int color;
		if(!Finish){
			Toast.makeText(context,"برای استفاده از این گزینه باید عملیات معرفی نقشه را انجام دهید",Toast.LENGTH_SHORT).show();
		}else
		for(int i=1;i<pointlist.length()-20;i+=20){
			int nColor=graph.greedyColoring(pointlist.getAreaAt(i));
		// Maps greedy colour indexes 0 to 4 to fixed colours; any other index uses one shared
		// fallback colour.
		switch(nColor){
		case 0:color=0xFF009900;break;
		case 1:color=Color.RED;break;
		case 2:color=0xFFffcc00;break;
		case 3:color=Color.BLUE;break;
		case 4:color=0xFFff6600;break;
			default: color=0xFF009999;}
		for(int j=0;j<20;j++){
			canvasBitmap.setPixel(pointlist.getPoint(i+j).x, pointlist.getPoint(i+j).y, color);}
		
		}
	}
	public synchronized void FloodFill(Point startPoint) {
		int m,c=0;
		if(Finish){
		 // For each linked pair that contains the tapped area m, it counts a conflict when the
		 // other area already holds paintColor. The count is reported in a toast.
		 m=pointlist.getArea(startPoint);
			for(int i=0;i<conect.length();i+=2){
				if(m==conect.getAreaAt(i)&&paintColor==conect.getColor(conect.getAreaAt(i+1)))
					c++;
				if(m==conect.getAreaAt(i+1)&&paintColor==conect.getColor(conect.getAreaAt(i)))
					c++;
				// Records paintColor for area m; this runs once per pair, so it does not run when
				// conect is empty.
				conect.addColor(m,paintColor);
				}

		if(c>0)
		Toast.makeText(context, c+
				"ناحیه مجاور با این ناحیه هم رنگ است ", Toast.LENGTH_LONG).show();}
					    // The linked list of points to expand the process to
					    Queue<Point> queue = new LinkedList<Point>();
					    // Add the starting point to the linked list
					    queue.add(startPoint);
					    // Get the source color from the starting point (color being replaced)
					    int targetColor = canvasBitmap.getPixel(startPoint.x, startPoint.y);
					    // If the target already has the paint colour, nothing is filled, because
					    // filled pixels would still match and be queued again forever.
					    if(targetColor != paintColor) {
					        Point point, n;
					        // While there are points to process
					        while(queue.size() > 0) {
					            // Get the first point in the linked list (FIFO)
					            point = queue.poll();
					            // If the point's color matches the original color
					            if(canvasBitmap.getPixel(point.x, point.y) == targetColor) {
					                // Fill the current row
					                n = new Point(point.x + 1, point.y);
					                while(point.x >= 0 && canvasBitmap.getPixel(point.x, point.y) == targetColor) {
												canvasBitmap.setPixel(point.x, point.y, paintColor);
					                    // Check the pixel above
					                    if(point.y > 0) {
					                        if(canvasBitmap.getPixel(point.x, point.y - 1) == targetColor)
					                            queue.add(new Point(point.x, point.y - 1));
					                    }
					                    // Check the pixel below
					                    if(point.y < canvasBitmap.getHeight() - 1) {
					                        if(canvasBitmap.getPixel(point.x, point.y + 1) == targetColor)
					                            queue.add(new Point(point.x, point.y + 1));
					                    }
					                    point.x--;
					                }
					                while(n.x < canvasBitmap.getWidth() && canvasBitmap.getPixel(n.x, n.y) == targetColor) {
												canvasBitmap.setPixel(n.x, n.y, paintColor);
					                    // Check the pixel above
					                    if(n.y > 0) {
					                        if(canvasBitmap.getPixel(n.x, n.y - 1) == targetColor)
					                            queue.add(new Point(n.x, n.y - 1));
					                    }
					                    // Check the pixel below
					                    if(n.y < canvasBitmap.getHeight() - 1) {
					                        if(canvasBitmap.getPixel(n.x, n.y + 1) == targetColor)
					                            queue.add(new Point(n.x, n.y + 1));
					                    }
					                    n.x++;
					                }
					            }
					        }
					        
					    }
					 }
	
	/**
	 * Uses the same scanline fill as FloodFill, but marks pixels with grey markers instead of the
	 * paint colour and stores each one in pointlist under the current Fcount.
	 */
	public synchronized void Floodadd(Point startPoint) {
						int targetColor;

					    Queue<Point> queue = new LinkedList<Point>();
					    queue.add(startPoint);
					    // A finger lifted outside the view touched no area.
					    if(startPoint.x < 0 || startPoint.y < 0 || startPoint.x >= canvasBitmap.getWidth() || startPoint.y >= canvasBitmap.getHeight())
					        return;
					    targetColor = canvasBitmap.getPixel(startPoint.x, startPoint.y);
					    // An area tapped again already carries a marker, which would match its own
					    // pixels forever; it is left as it is.
					    if(targetColor == 0xFF787878 || targetColor == 0xFF555555)
					        return;
					        Point point, n;
					        while(queue.size() > 0) {
					            point = queue.poll();
					            if(canvasBitmap.getPixel(point.x, point.y) == targetColor) {
					                n = new Point(point.x + 1, point.y);
					                while(point.x >= 0 && canvasBitmap.getPixel(point.x, point.y) == targetColor) {
												canvasBitmap.setPixel(point.x, point.y, 0xFF787878);
												pointlist.add(new Point(point.x,point.y),Fcount);
					                    if(point.y > 0) {
					                        if(canvasBitmap.getPixel(point.x, point.y - 1) == targetColor)
					                            queue.add(new Point(point.x, point.y - 1));
					                    }
                    if(point.y < canvasBitmap.getHeight() - 1) {
					                        if(canvasBitmap.getPixel(point.x, point.y + 1) == targetColor)
					                            queue.add(new Point(point.x, point.y + 1));
					                    }
					                    point.x--;
					                }
					                while(n.x < canvasBitmap.getWidth() && canvasBitmap.getPixel(n.x, n.y) == targetColor) {
												canvasBitmap.setPixel(n.x, n.y, 0xFF555555);
												pointlist.add(new Point(n.x,n.y),Fcount);
					                    if(n.y > 0) {
					                        if(canvasBitmap.getPixel(n.x, n.y - 1) == targetColor)
					                            queue.add(new Point(n.x, n.y - 1));
					                    }
                    if(n.y < canvasBitmap.getHeight() - 1) {
					                        if(canvasBitmap.getPixel(n.x, n.y + 1) == targetColor)
					                            queue.add(new Point(n.x, n.y + 1));
					                    }
					                    n.x++;
					                }
					            }
					            }
					        
					    }
					 

	
	public void SetPic(Bitmap bitmap){
		// Draws the bitmap at the origin into the surface but does not call invalidate, so it
		// appears at the next redraw.
		drawCanvas.drawBitmap(bitmap, 0,0, null);}
	
	public void startNew(){
		// Clears the surface and starts a new point list; Fcount is left as it was.
		clearing();
		pointlist=new pointlist();
	}
	public void fillColor(){
		// Without Finish, fills work but skip the neighbour colour checks.
		isFilling=true;	
		if(!Finish)
		Toast.makeText(context,
				" عملیات معرفی نقشه انجام نشده..رنگ آمیزی بصورت عادی است",Toast.LENGTH_LONG).show();
		}
	public void notfillColor(){
		isFilling=false;
	}
public void notAddFlood(){
	isAdding=false;
	}
	
public void isaddFlood(){
	// Resets the point list and counter so the area numbers restart at 1.
	pointlist=new pointlist();
	Toast.makeText(context,
			"با ضربه زدن به هر ناحیه آن را معرفی کنید",Toast.LENGTH_LONG).show();
	Toast.makeText(context,
			"فقط 1 بار به هر ناحیه ضربه بزنید",Toast.LENGTH_LONG).show();
	Fcount=0;
	isAdding=true;
	}

public void isConecting(){
	// At least four areas must be registered (Fcount > 3) before linking is allowed.
	if(this.Fcount<=3){
	Toast.makeText(context,
			"تعداد نواحی کمتر از 3 است.",Toast.LENGTH_LONG).show();}
	else{
	isconecting=true;
	isAdding=false;
	Toast.makeText(context,
			"نواحی مجاور را به هم وصل کنید",Toast.LENGTH_LONG).show();
	// Sets up a thin, fixed-colour, non-erasing pen for the linking strokes.
	setColor("#FFFF6600");
	setBrushSize(3);
	setErase(false);
	graph = new Graph(this.Fcount+1);
	conect= new conect(this.Fcount+1);
	}}
public void notConecting(){
	invalidate();
	isconecting=false;
	
}
public void clearing(){
	// Erases every bitmap pixel to transparent.
	drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	invalidate();
}
	public Bitmap getbitmap() {
		return canvasBitmap;
	}
	public void Finish(){
		this.Finish=true;}
	
/**
 * Links two areas directly; graph and conect exist only after isConecting has succeeded.
 */
public void add(int a,int b) {
	graph.addEdge( a, b);
	conect.add(a, b);
}
}
