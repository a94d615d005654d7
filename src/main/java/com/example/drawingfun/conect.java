/*
 * Holds pairs of area numbers in one flat int array with room for 200 ints, that is 100 pairs,
 * plus one color per area number in an array sized by the constructor argument.
 */
package com.example.drawingfun;

/**
 * Edges are stored flat: edge k occupies edges[2k] and edges[2k+1].
 */
public class conect {
	
	  private int size ;
	  private int[] edges;
	  private int[] colors;
	  private int maxSize;
	  
	  
	  public conect(int max)
	  {
		  this.maxSize=max;
		  size=0;
		  edges=new int[200];
		  colors=new int[maxSize];
	  }
	  
	  public void add(int a,int b)
	  {
		  // add writes a and then b and advances size by two each time; getAreaAt takes a flat
		  // index.
		  edges[size++]=a;
		  edges[size++]=b;
	  }
	  
	  public void addColor(int a,int color)
	  {
		  colors[a]=color;
	  }
	  
	  
	  public int getAreaAt(int i)
	  {
		  return edges[i];
	  }
	  
	  public int getColor(int i)
	  {
		  return colors[i];
	  }
	  
	  public int length()
	  {
		  // Counts ints, not pairs: after three add calls this returns 6.
		  return size;
	  }
	  

}
