/*
 * Periodically pings registered Ice proxies on one background daemon thread and reports those that
 * fail. register adds an entry under the list lock and starts the thread when none is running.
 * Every ten seconds the thread pings each entry and removes entries that failed or were
 * unregistered. A failed ping marks its entry unregistered before calling its callback, so each
 * entry reports at most once. The thread ends itself by clearing monitorThread when the list
 * empties or it is interrupted.
 */
package com.valmezo.reusable.icemonitor;

import Ice.ObjectPrx;

import java.util.ArrayList;

public class IceConnectionMonitor {

	static private final int	REGISTER_STATUS		= 0;
	static private final int	UNREGISTER_STATUS	= 1;
	
	private class MoniterObject {
		private ObjectPrx	prx;
		private IIceConnectionMonitorCallback	icmCallback;
		private int			status = REGISTER_STATUS;

		MoniterObject(ObjectPrx _prx, IIceConnectionMonitorCallback _icmCallback) {
			prx = _prx;
			icmCallback = _icmCallback;
		}

		boolean equals(ObjectPrx _prx) {
			return prx.equals(_prx);

		}
		/**
		 * An entry that is already unregistered returns false without a ping. Callback exceptions
		 * are swallowed so the remaining entries in the pass still get pinged.
		 */
		boolean	ping(){
			if (status == UNREGISTER_STATUS) return	false;
			
			try {
				prx.ice_ping();
				return	true;
			}
			catch (Throwable e) {
				unregister();
				try {
					icmCallback.notifyConnectionErr();
				} catch (Throwable e1) {
				}
				return	false;
			}
		}
		
		void	unregister(){
			status = UNREGISTER_STATUS;
		}
		
	}

	private ArrayList<MoniterObject>	al = null;
	private Thread	monitorThread = null;
	
	public IceConnectionMonitor(){
		al = new ArrayList<MoniterObject>();
	}
		
	private boolean	isStarted(){
		if (monitorThread != null) return true;
		return	false;
	}
	
	private	void	monitorFunc(){
		ArrayList<MoniterObject>	removedList = new ArrayList<MoniterObject>();
		
		while (isStarted()) {
			try {
				// check interval in milliseconds
				Thread.sleep(10000L);

				MoniterObject[] list;
				synchronized (al) {
					// Taking a snapshot lets the pings, which can block, run without holding the
					// lock that register and unregister need.
					list = al.toArray(new MoniterObject[0]);
				}
				for (int i=0; i<list.length; i++){
					MoniterObject mo = list[i];
					if (!mo.ping()){
						removedList.add(mo);
					}
				}

				synchronized (al) {
					if (removedList.size() > 0) {
						al.removeAll(removedList);
						removedList.clear();
					}
					
					// Clearing monitorThread while holding the lock lets the next register start a
					// fresh thread.
					if (al.size() == 0) {
						stop();
						break;
					}
				}
			} catch (java.lang.InterruptedException e) {
				synchronized (al) {
					stop();
					al.clear();
				}
				break;
			}
			catch(Throwable e){
			}
		}		
	}
	
	public void	register(ObjectPrx prx, IIceConnectionMonitorCallback icmCallback)	throws Exception {
		try {
			synchronized (al) {
				al.add(new MoniterObject(prx, icmCallback));
				if (!isStarted()){
					monitorThread = new Thread("monitor thread") {
						public void run() {
							setName("IceConnectionMonitor");
							monitorFunc();
						}
					};

					monitorThread.setDaemon(true);
					monitorThread.start();
				}
			}			
		} catch (Throwable e) {
			unregister(prx);
			stop();
			throw	new	Exception(e);
		}
	}
	
	private	void	stop(){
		monitorThread = null;
	}
	
	public void	unregister(ObjectPrx prx){
		try {
			synchronized (al) {
				// With no running thread nothing is marked. Every entry with an equal proxy is
				// marked, and the thread removes it on its next pass.
				if (isStarted()) {
					for (int size=al.size(), i=0; i<size; i++){
						MoniterObject mo = al.get(i);
						if (mo.prx.equals(prx)) {
							mo.unregister();
						}
					}
				}
			}
		} catch (Throwable e) {
		}		
	}
}
