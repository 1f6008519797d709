/*
 * Background thread that drains a queue of ServiceMessages into the BossAgentClient one at a time,
 * so callers of addMsg do not wait on the network.
 */
package com.valmezo.reusable.bossAgentProxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MessageSenderThread extends Thread{
	
	private LinkedBlockingQueue<ServiceMessage> msgQueue = new LinkedBlockingQueue<ServiceMessage>();
	BossAgentClient baClient;
	public MessageSenderThread(BossAgentClient baClient){
		this.baClient = baClient;
	}
	
	void addMsg(ServiceMessage sm){
		try {
			this.msgQueue.put(sm);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void run(){
		while(true){
			try{
				// While disconnected it sleeps two seconds and retries, leaving queued messages in
				// place.
				if(! this.baClient.isConnected() )
				{
					Thread.sleep(2 * 1000);
					continue;
				}
				// The ten-second timeout returns null on an idle queue, so the loop rechecks the
				// connection; a message whose write throws is already dequeued and is not put
				// back.
				ServiceMessage sm = this.msgQueue.poll(10, TimeUnit.SECONDS);
				if( sm != null)
					sm.writePackage(this.baClient);
			}catch(InterruptedException e){
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
