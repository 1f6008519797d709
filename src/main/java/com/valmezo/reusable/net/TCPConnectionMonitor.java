/*
 * Process-wide heartbeat monitor. register adds each connection at most once, paired with its
 * heartbeat message, and starts a daemon thread if none is running. Every ten seconds that thread
 * pings each registered connection, then drops those that are not connected. When the list empties
 * or the thread is interrupted, the thread clears its reference and exits, so the next
 * registration starts a new thread.
 */
package com.valmezo.reusable.net;

import java.util.ArrayList;

public class TCPConnectionMonitor {
  private static TCPConnectionMonitor monitor = new TCPConnectionMonitor();
  private ArrayList<MonitorObject> al = new ArrayList<MonitorObject>();
  private Thread monitorThread;
  
  private boolean isMonitorThreadActived()
  {
	  if (monitorThread != null) return true;  
	  return false;
  }
  
  private void stopMonitorThread()
  {
	  monitorThread = null;
  }
  
  
	private void monitorFunc()
	{
		ArrayList<MonitorObject> removed = new ArrayList<MonitorObject>();
		while (isMonitorThreadActived())
		{		
			try
			{
				Thread.sleep(10000);
				MonitorObject[] list;
				synchronized(al)
				{
					// Copy the list under the lock so the pings run without holding it and
					// registrations are not blocked.
					list = al.toArray(new MonitorObject[0]);
				}
				for (int i=0;i<list.length;i++)
				{
					MonitorObject mo = list[i];
					mo.ping();
				}
				synchronized(al)
				{
					for (int i=0;i<al.size();i++)
					{
						MonitorObject mo = al.get(i);
						if (!mo.conn.isConnected()) 
						{							
							removed.add(mo);
						}
					}
					if (removed.size() > 0)
					{
						al.removeAll(removed);
						removed.clear();
					}
					if (al.size() == 0)
					{
						stopMonitorThread(); return;
					}
				}
			}
			catch (InterruptedException ie)
			{
				synchronized(al)
				{
					al.clear();
					stopMonitorThread();
				}
				return;
			}
			catch (Throwable t)
			{
				;
			}
		}			
	}
  
  private void register2(TCPConnection conn)
  {
	  PackageMessage msg = conn.generateHeartBeatMessage();
	  // Connections that supply no heartbeat message are never monitored.
	  if (msg == null) return;
	  MonitorObject mo = new MonitorObject(msg,conn);
	  try
	  {
		  synchronized(al)
		  {
			  for (int i=0;i<al.size();i++)
			  {
				  MonitorObject m = al.get(i);
				  // Compared by identity, so the same connection object is registered only once.
				  if (m.conn == conn)
					  return;
			  }			  
			  al.add(mo);
			  if (!isMonitorThreadActived())
			  {
				  monitorThread = new Thread("TCPConnectionMonitor")
				  {
					 public void run()
					 {
						 monitorFunc();
					 }					  
				  };
				  monitorThread.setDaemon(true);
				  monitorThread.start();
			  }
		  }
	  }
	  catch (Throwable t)
	  {
		  al.remove(mo);
	  }
  }
  
  public static void register(TCPConnection conn)
  {
	  monitor.register2(conn);
  }
}
