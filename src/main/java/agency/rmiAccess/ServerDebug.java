package agency.rmiAccess;

import java.util.Vector;

/**
 * Background thread that prints the enabled debug output every five seconds until it is
 * interrupted.
 */
public class ServerDebug extends Thread {

	/**
	 * on or off the MMI debug
	 */
	private boolean debugMMI;
	
	/**
	 * on or off the debug of all the threads in a VM
	 */
	private boolean debugAllThread;
	
	public ServerDebug() {
		super();
	}

	/**
	 * @param name
	 */
	public ServerDebug(String name) {
		super(name);
	}
	
	public void run(){
		// An interrupt during sleep returns at once, so super.run() runs only when the flag is
		// seen here.
		while(!Thread.interrupted()){
			if(debugAllThread){
				debugAllThread();
			}
			if(debugMMI){
				debugMMI();
			}
			try{
				Thread.currentThread().sleep(5000);
			}catch(InterruptedException e){
				return;
			}
		}
		super.run();
	}
	
	/**
	 * prints every live thread, ordered by name
	 */
	private void debugAllThread(){
		// enumerate fills at most ts.length slots and leaves the rest null, which is why each slot
		// is checked.
		Thread [] ts=new Thread[Thread.activeCount()];
		Thread.enumerate(ts);
		Vector v=new Vector();
		String nameCurr=null,nameOfV=null;
		for(int i=0;i<ts.length;i++){
			// A thread that ends meanwhile can make getThreadGroup return null; the exception is
			// swallowed and that thread is left out.
			try{
				if(ts[i]!=null){
					nameCurr=null;
					nameOfV=null;
					Vector k=new Vector();
					nameCurr=ts[i].getName();
					k.add(ts[i].getName());
					k.add(ts[i].getThreadGroup().getName());
					k.add(String.valueOf(ts[i].getPriority()));
					k.add(ts[i].isAlive()?"true":"false");
					k.add(ts[i].isDaemon()?"true":"false");
					k.add(ts[i].getClass().getName());
					// Insertion sort by name: the row goes before the first row whose name is
					// equal or greater. For names B, A, B the result is A, B (second), B (first).
					int indexOrder=-1;
					for(int j=0;j<v.size();j++){
						nameOfV=((Vector)v.get(j)).get(0).toString();
						if(nameCurr.compareTo(nameOfV)<=0){
							indexOrder=j;
							break;
						}
					}
					if(indexOrder>=0){
						v.add(indexOrder,k);
					}else{
						v.add(k);
					}
				}
			}catch(Exception e){}
		}
		StringBuffer debugStr=null;
		for(int i=0;i<v.size();i++){
			Vector detail=(Vector)v.get(i);
			debugStr=new StringBuffer();
			for(int j=0;j<detail.size();j++){
				// Each column gets a three-space prefix: name, group, priority, alive, daemon,
				// class.
				debugStr.append("   ").append(detail.get(j));
			}
			System.out.println(debugStr.toString());
		}
	}
	
	private void debugMMI(){
		
	}

	/**
	 * @return Returns the debugAllThread.
	 */
	public boolean isDebugAllThread() {
		return debugAllThread;
	}

	/**
	 * @param debugAllThread The debugAllThread to set.
	 */
	public void setDebugAllThread(boolean debugAllThread) {
		this.debugAllThread = debugAllThread;
	}

	/**
	 * @return Returns the debugMMI.
	 */
	public boolean isDebugMMI() {
		return debugMMI;
	}

	/**
	 * @param debugMMI The debugMMI to set.
	 */
	public void setDebugMMI(boolean debugMMI) {
		this.debugMMI = debugMMI;
	}

	
}
