/*
 * Maps points to area numbers through two parallel arrays of 2,500,000 slots, allocated up front.
 * add appends a pair at the next free index. getArea looks up a point's area by scanning the pairs
 * from the start.
 */
package com.example.drawingfun;

import android.graphics.Point;

 public class pointlist {
	 
   private int size ;
   private int maxSize;
   private Point[] point;
   private int[] area;
  
   public pointlist() {
	  this.size=0;
	  this.maxSize=2500000;
	  point=new Point[maxSize];
	  area=new int[maxSize];
   }

   public void add(Point p,int a){
     point[size]=p;
     area[size]=a;
     size++;
   }

   public Point getPoint(int i) {
     return point[i];
   }

   public int length() {
     return size;
   }
   
   public int getAreaAt(int i) {
	     return area[i];
	   }
   
   public int getArea(Point s)
   {
	   int m=0;
	   // A point that is in no area yields 0.
	   for(int i=0;i<size;i++)
	   {
		   // The scan stops at the first equal point, so if a point was added twice, the area
		   // stored first wins.
		   if(s.equals(point[i]))
		   {
			   m=area[i];
			   break;
		   }
	   }
	   return m;
   }
}
