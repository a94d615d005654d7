/*
 * Builds an undirected graph as adjacency lists and colours it greedily on demand. greedyColoring
 * computes colours for every vertex in one pass and keeps them in result. Each addEdge clears
 * result, so the next query recomputes with the new edge.
 */
package com.example.drawingfun;

import java.util.LinkedList;

/**
 * Undirected graph of the map's areas: vertex i is area i, an edge joins two neighbouring areas.
 */
public class Graph {
	
	  private int V;
	  private LinkedList<Integer>[] adj;
	  // The greedy colouring, worked out on the first call after the graph last changed.
	  private int[] result;
	  
	  @SuppressWarnings("unchecked")
	  public Graph(int v)
	  {
		  V=v;
		  adj=new LinkedList[v];
		  for(int i=0;i<v;i++)
			  adj[i]=new LinkedList<Integer>();
	  }
	  
	  public void addEdge(int v,int w)
	  {
		  adj[v].add(w);
		  adj[w].add(v);
		  result=null;
	  }
	  
	  /**
	   * Colours the vertices greedily in order 0, 1, 2, ..., each taking the smallest colour number
	   * that no already coloured neighbour has, and returns the colour number of v.
	   */
	  public int greedyColoring(int v)
	  {
		  if(result!=null)
			  return result[v];
		  result=new int[V];
		  boolean[] used=new boolean[V];
		  for(int u=0;u<V;u++)
		  {
			  for(int i=0;i<V;i++)
				  used[i]=false;
			  for(int w:adj[u])
				  if(w<u)
					  used[result[w]]=true;
			  int c=0;
			  while(used[c])
				  c++;
			  result[u]=c;
		  }
		  return result[v];
	  }

}
