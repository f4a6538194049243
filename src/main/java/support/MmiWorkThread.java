/*
 * Runs one picture's live-data subscription on its own thread and reports the results to
 * Observers. start() finds a server address from the locator, the proxy list or the substation
 * service. The worker thread then registers, reads and publishes data while running is true, and
 * deregisters after stop(). The "substation" domain sends an SOA display request on a socket it
 * opens itself; every other domain sends a midmmi subscription framed by addServiceBusHead. Both
 * paths share the socket and socketInfo fields. Each notification is a Vector whose element 0
 * names the event, and it is delivered on the worker thread.
 */
package support;

import agency.Debug;
import agency.MidLayerAccessException;
import agency.SocketConnectBase;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.HeadBodyMessage;
import agency.message.base.MessageToSend;
import agency.message.base.servicebus.DomainTagMessage;
import agency.message.base.servicebus.ProxySocketManager;
import agency.message.base.servicebus.SecurityTagMessage;
import agency.message.base.servicebus.ServiceBusHead;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.base.socket.MMISocket;
import agency.message.base.socket.SocketInfo;
import agency.message.base.socket.SocketManager;
import agency.message.base.socket.SocketOpener;
import agency.message.fileserv.receive.ReceiveMessageSubStation;
import agency.message.locater.Locator;
import agency.message.locater.LocatorResult;
import agency.message.midmmi.receive.MidmmiDataReceiveMessage;
import agency.message.midmmi.send.MiddlemmiMessageBody;
import agency.message.midmmi.send.MiddlemmiMessageHead;

import context.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Vector;

import pictureeditor.browser.control.MMIInformation;
import pictureeditor.dynamic.DBRecordlinkage;

public class MmiWorkThread extends Observable {

    public static boolean DEBUG = false;

    private Thread workThread = null;

    /**
     * Written by start() and stop() on the caller's thread and read by the worker loop, hence
     * volatile; the loop checks it before and after each blocking read.
     */
    private volatile boolean running = false;

    /**
     * Set by register() or registerSubStation() on the worker thread; cleared by
     * deregisterSubStation().
     */
    private MMISocket socket;

    /**
     * Chosen by locate() or locateSubStation(); on a restart, start() first pushes the previous
     * value to the back of the proxy list.
     */
    private SocketInfo socketInfo = null;

    private MMIInformation pictureInformation = null;

    /**
     * Sent in the subscription body by register(); deregister() sends none.
     */
    private LinkedHashMap<Short, Vector<DBRecordlinkage>> tableName_recordLinkages = null;

    private int callID;

    /**
     * Index count of the last subscription body; receiveData() passes it to
     * MidmmiDataReceiveMessage.readData.
     */
    private int dataLength = 0;
        
    public MmiWorkThread(MMIInformation pictureInformation, LinkedHashMap<Short, Vector<DBRecordlinkage>> tableName_recordLinkages) {

        this.pictureInformation = pictureInformation;
        this.tableName_recordLinkages = tableName_recordLinkages;
        // The name carries system, application, picture name and this object's hash code, which
        // the loop's error logs also print, so a log line can be matched to its thread.
        workThread = new Thread("MMI工作线程-" + pictureInformation.getSysName() + ":" + pictureInformation.getAppName() +
                                " 画面名:" + pictureInformation.getPicName() + " - " + hashCode()) {
            public void run() {
                work();
            }
        };
    }

    public void start() throws LocatorException {
        // On a restart this moves the address used last time to the end of the proxy list, so the
        // non-domain branch of locate(), which takes the first entry, picks another proxy when the
        // list has more than one.
        if (socketInfo != null) {
            pushBack(socketInfo);
        }
        // Location runs on the caller's thread; a LocatorException leaves here before any thread
        // is started and before running is set.
        if(pictureInformation.getDomain().equals("substation")){
        	locateSubStation();
        }else {
        	locate();
		}
        // A Thread can be started only once, so after an earlier run a new thread with the same
        // name and body replaces it.
        if (workThread.getState() != Thread.State.NEW) {
            workThread = new Thread(workThread.getName()) {
                public void run() {
                    work();
                }
            };
        }
        // Set before the thread starts so the loop sees true on its first check.
        running = true;
        workThread.start();

    }

    public void stop() {
        // Only clears the flag; the worker leaves the loop after its current read returns and then
        // deregisters.
        running = false;
    }

    private void register() throws IOException {
        //生成消息
        pictureInformation.setCommand((byte) 1);
        // Every registration takes a fresh call ID from MMITool.
        pictureInformation.setCallID(MMITool.allocCallID());

        if (Debug.DEBUG_SEND_MMI) {
            System.out.println("发送MMI订阅");
            MMITool.paintSend(pictureInformation, tableName_recordLinkages);

        }
        SecurityTagMessage linkTagMessage = null;
        DomainTagMessage domainTagMessage = null;
        // Outside the recognised domains the message carries a security tag and a domain tag
        // naming the target domain, lower-case system, application and service bus name.
        if (!DomainManager.isDomain(pictureInformation.getDomain())) {
            linkTagMessage = new SecurityTagMessage();
            domainTagMessage = new DomainTagMessage();
            domainTagMessage.setDomainTag(pictureInformation.getDomain());
            
            // A system name matching none of these leaves the tag's system unset.
            if(pictureInformation.getSysName().equals(Context.REALTIME)){
            	domainTagMessage.setSysName("realtime");
            }else if(pictureInformation.getSysName().equals(Context.PLAN)){
            	domainTagMessage.setSysName("plan");
            }else if(pictureInformation.getSysName().equals(Context.STUDY)){
            	domainTagMessage.setSysName("study");
            }else if(pictureInformation.getSysName().equals(Context.TEST)){
            	domainTagMessage.setSysName("test");
            }else if(pictureInformation.getSysName().equals(Context.PDR)){
            	domainTagMessage.setSysName("pdr");
            }else if(pictureInformation.getSysName().equals(Context.DTS)){
            	domainTagMessage.setSysName("dts");
            }
            
            domainTagMessage.setAppName(pictureInformation.getAppName());
            
            String serviceName ="midmmi";
            // With ServiceBusManager.MIDMMI_FES_FLAG on, the "fes" application is addressed as
            // service midmmi_fes; the application name in the tag stays "fes".
            if(pictureInformation.getAppName().equals("fes") && ServiceBusManager.MIDMMI_FES_FLAG)
            {
            	serviceName ="midmmi_fes";
            	
            	System.out.println("ServiceBusManager.MIDMMI_FES_FLAG==="+ServiceBusManager.MIDMMI_FES_FLAG);
            	System.out.println("domainTay====app="+domainTagMessage.getAppName());
            	System.out.println("domainTay====serviceName="+domainTagMessage.getServiceBusName());
            }
            domainTagMessage.setServiceBusName(serviceName);

        }

        //组装消息
        MiddlemmiMessageHead messageHead = new MiddlemmiMessageHead();
        messageHead.setPictureInformation(pictureInformation);
        //发送期间临时将DTS态名改为小写
        if(pictureInformation.getSysName().equals(Context.DTS)){
        	pictureInformation.setSysName("dts");
        }
        try {
        MiddlemmiMessageBody messageBody = new MiddlemmiMessageBody();
        messageBody.setTableName_recordLinkages(tableName_recordLinkages);
        messageBody.setBobName(pictureInformation.getAppName());
        // convertData produces the index count and message length that the head copies next, so it
        // must run first.
        messageBody.convertData();

        messageHead.setIntIndexCount(messageBody.getIntIndexCount());
        messageHead.setIntMessageLength(messageBody.getIntMessageLength());
        
        // Kept for receiveData(), which hands it to the reply reader.
        setDataLength(messageBody.getIntIndexCount());
        HeadBodyMessage message = new HeadBodyMessage();
        message.setMessageHead(messageHead);
        message.setMessageBody(messageBody);

        // In the domain case both tags are null, so only the body follows the service-bus header.
        byte[] sendByte = addServiceBusHead(linkTagMessage, domainTagMessage, message);

        // Proxy connections get a new socket for each subscription; domain connections take the
        // one SocketManager holds for socketInfo.
        if (!DomainManager.isDomain(pictureInformation.getDomain())) {
            socket = SocketManager.getSocketManager().getNewSocket(socketInfo);
        } else {
            socket = SocketManager.getSocketManager().getSocket(socketInfo);
        }
        // Marks the socket as taken by this subscription; work() later marks it in error or
        // useless.
        socket.setAvailable(false);

        OutputStream out = socket.getOutputStream();
        out.write(sendByte);
        out.flush();
        } finally {
        //用完改回去
        if(pictureInformation.getSysName().equals("dts")){
        	 pictureInformation.setSysName(Context.DTS);
        }
        }
        
    }

    private void deregister() throws IOException {
        // Command 4 cancels the subscription on the same socket. pictureInformation still carries
        // the call ID set by register(), and no tags or body are added.
        pictureInformation.setCommand((byte) 4);
        if (Debug.DEBUG_SEND_MMI) {
            System.out.println("注销MMI订阅");

            MMITool.paintSend(pictureInformation, new LinkedHashMap<Short, Vector<DBRecordlinkage>>());
        }
        MessageToSend linkTagMessage = null;
        MessageToSend domainTagMessage = null;
        HeadBodyMessage bodyMessage = new HeadBodyMessage();
        MiddlemmiMessageHead messageHead = new MiddlemmiMessageHead();

        messageHead.setPictureInformation(pictureInformation);

        bodyMessage.setMessageHead(messageHead);

        byte[] sendByte = addServiceBusHead(linkTagMessage, domainTagMessage, bodyMessage);

        OutputStream out = socket.getOutputStream();
        out.write(sendByte);
        out.flush();

    }

    private Vector receiveData() throws DataFaultException, IOException, ProxyFaultException, NegativeArraySizeException {
        // The header's message length is passed on as the payload length for the following read.
        ServiceBusHead serviceBusHead = readServiceBusHead(socket.getInputStream());

        MidmmiDataReceiveMessage midmmiDataReceiveMessage = new MidmmiDataReceiveMessage();
        // The reply is read as a Vector whose element 0 holds ids and element 1 values, which is
        // how work() uses it.
        Vector data = (Vector) midmmiDataReceiveMessage.readData(socket.getInputStream(), serviceBusHead.getMessageLength(),pictureInformation.getPicName(),dataLength);

        if (Debug.DEBUG_RECEIVE_MMI) {
            MMITool.paintReceive(data);
        }

        return data;
    }
    
    //向子站服务注册画面
    private void registerSubStation() throws IOException {
    	
    	Vector registerData=new Vector();
    	
    	int dataLength=0;
    	
    	String registerStr="";
    	String gfilename=pictureInformation.getPicName();
    	String period=pictureInformation.getFlushCycle()+"";
    	
    	registerStr="SOA://display(gfilename="+gfilename+",period="+period+")";
    	System.err.println("Substation ======== " + registerStr);
    	Vector vec = new Vector();
        vec.add(new DataUnit(registerStr));

        dataLength+=ByteTool.getLength(vec);

        registerData.addAll(vec);
    	
        ServiceBusHead head = new ServiceBusHead();
        head.setLink_type(ServiceBusHead.LINK_TYPE_KEEP);
        head.setMessageLength(dataLength);

        Vector headData = head.convertData();

        Vector vector = new Vector();
        vector.addAll(headData);
        vector.addAll(registerData);

        byte[] b = ByteTool.toByte(vector);

    
    	socket = SocketOpener.openSocket(socketInfo.getIp(),socketInfo.getPort(),socketInfo.getReadTimeOut());
    	// A null socket means the connection could not be made; the IOException makes work()
    	// report register_failed.
    	if(socket == null){
    		throw new IOException("建立" + socketInfo + "失败");
    	}
    	socket.setAvailable(false);
    	
    	OutputStream out = socket.getOutputStream();
        out.write(b);
        out.flush();
    }
    
    private void deregisterSubStation() throws IOException {
    	// A substation subscription ends by closing its socket instead of sending a message;
    	// clearing the field makes work() skip setUseless.
    	if(socket!=null){
    		socket.close();
    		socket=null;
    	}
    }

    private Vector receiveDataSubStation() throws DataFaultException, IOException, ProxyFaultException {
        ServiceBusHead serviceBusHead = readServiceBusHead(socket.getInputStream());
        ReceiveMessageSubStation substationDataReceiveMessage=new ReceiveMessageSubStation();
        // work() expects at least four Vector elements here, since its log line reads elements 0
        // to 3.
        Vector data = (Vector) substationDataReceiveMessage.readMMIData(socket.getInputStream(), serviceBusHead.getMessageLength());
        if (Debug.DEBUG_RECEIVE_MMI) {
            MMITool.paintReceive(data);
        }
        return data;
    }

    private void notify(String reason) {
        // Observers read element 0 as the event name.
        Vector notifyData = new Vector();
        notifyData.add(0, reason);
        setChanged();
        notifyObservers(notifyData);
    }

    /**
     * A failed registration reports "register_failed" and returns without entering the loop. Any
     * failure inside the loop reports "data_back_failed", marks the socket in error and returns,
     * skipping deregistration.
     * stop() only takes effect once the current blocking read returns.
     */
    public void work() {
    	
        try {
        	// Registration runs on the worker thread, so observers learn of a failure only through
        	// the "register_failed" notification.
        	if (pictureInformation.getDomain().equals("substation")){
            	registerSubStation();
            }else{
            	register();
            }
        } catch (IOException e) {
            e.printStackTrace();
            notify("register_failed");
            // The socket is null when registration failed before any socket was set.
            if (socket != null) {
                socket.setError();
            }
            return;
        }

        while(running){

        	clean();

            try {
            	// In recognised domains each pass asks the locator whether the service moved. A
            	// move only notifies "relocate"; reading continues on the current socket.
            	if (!pictureInformation.getDomain().equals("substation")){
            		relocate();
            	}
           	
                Vector data;
                // Checked again so that a stop() during relocation skips the next blocking read.
                if(running){
                	if(pictureInformation.getDomain().equals("substation")){
                		data=receiveDataSubStation();
                		Vector data_value=new Vector();
            			// Substation results are published as ["data_back", data]; null or empty
            			// results and data read after stop() are dropped.
            			if(running && data!=null && data.size()>0){
                    		System.err.println("Substation ==== 遥信"+" Size: "+((Vector)data.get(0)).size()+" ==== "+ "遥测" +" "+" Size: "+((Vector)data.get(1)).size()+" ==== "+"遥信状态码" +" "+" Size: "+((Vector)data.get(2)).size()+" ==== "+"遥测状态码" +" Size: "+((Vector)data.get(3)).size());
                			data_value.add(0, "data_back");
                            data_value.add(data);
                            setChanged();
                            notifyObservers(data_value);
            			}
                	}else{
                		data=receiveData();
                		// Data read after stop() is discarded, not published.
                		if(running){
                			
                			Vector id=(Vector)data.get(0);
                			Vector value=(Vector)data.get(1);
                			// Inserting the event name shifts the payload, so observers receive
                			// ["data_back", ids, values, ...].
                			data.add(0, "data_back");
                			// Published only when the id element is non-null.
                			if(id!=null){
                				setChanged();
                				notifyObservers(data);
                			}
                			
                		}
                	}
                }

            } catch (IOException e) {
                // Every read or relocation failure ends the thread the same way: observers get
                // "data_back_failed", the socket is marked in error, deregistration is skipped and
                // work() returns.
                System.out.println("mmiworkThread发生io异常,将重连..............."+hashCode());
                e.printStackTrace();
                notify("data_back_failed");
                socket.setError();
                return;
            } catch (DataFaultException e) {
                System.out.println("mmiworkThread发生DataFaultException异常,将重连.................."+hashCode());
                notify("data_back_failed");
                e.printStackTrace();
                socket.setError();
                return;
            } catch (ProxyFaultException e) {
                System.out.println("mmiworkThread发生ProxyFaultException异常,将重连.............."+hashCode());
                notify("data_back_failed");
                e.printStackTrace();
                socket.setError();
                return;
            }catch (NegativeArraySizeException e) {
                System.out.println("mmiworkThread发生NegativeArraySizeException异常,将重连................."+hashCode());
                notify("data_back_failed");
                e.printStackTrace();
                socket.setError();
                return;
            } catch (LocatorException e) {
            	System.out.println("mmiworkThread发生LocatorException异常,将重连................."+hashCode());
            	e.printStackTrace();
            	notify("data_back_failed");
            	e.printStackTrace();
            	socket.setError();
            	return;
            } catch (MidLayerAccessException e) {
            	System.out.println("mmiworkThread发生MidLayerAccessException异常,将重连.........."+hashCode());
            	e.printStackTrace();
            	notify("data_back_failed");
            	e.printStackTrace();
            	socket.setError();
            	return;
            }
        }

        try {
        	// Reached only when stop() ended the loop normally.
        	if(pictureInformation.getDomain().equals("substation")){
        		deregisterSubStation();
        	}else{
        		deregister();
        	}
            
        } catch (IOException e) {

            e.printStackTrace();
            socket.setError();
            notify("deregister_failed");
        }
        // Skipped for the substation path, whose socket was closed and cleared; otherwise the
        // socket is marked useless once the subscription is over.
        if (socket != null) {
            socket.setUseless();
        }
    }

    private void clean() {
    	
    }

    protected void locate() throws LocatorException {
        // Recognised domains are looked up through the locator on every start; other domains take
        // the first proxy entry.
        if (DomainManager.isDomain(pictureInformation.getDomain())) {
        	
        	String service ="midmmi";
        	String application =pictureInformation.getAppName();
            if(pictureInformation.getAppName().equals("fes") && ServiceBusManager.MIDMMI_FES_FLAG)
            {
            	service ="midmmi_fes";
            	application="data_srv_file";
            	
            	System.out.println("ServiceBusManager.MIDMMI_FES_FLAG==="+ServiceBusManager.MIDMMI_FES_FLAG);
            	System.out.println("domainTay====app="+pictureInformation.getAppName());
            	System.out.println("domainTay====serviceName="+service);
            }
        	
            LocatorResult result = Locator.getLocatorResult(service, pictureInformation.getSysName(), application, null, null);

            // A failed lookup aborts start(), and the message names the system and application.
            if (!result.isSuccess()) {
                throw new LocatorException("MmiWorkThread 请求定位" +
                                                    pictureInformation.getSysName() + "态:" + application + "应用时失败！");
            }
            socketInfo = new SocketInfo();
            socketInfo.setIp(result.getIP());
            socketInfo.setPort(result.getPort());
            socketInfo.setReadTimeOut(0);
        } else {
            // pushBack() sets the order of this list before each restart.
            socketInfo = (SocketInfo) ProxySocketManager.getSocketInfos().get(0);
        }
    }
    
    protected void locateSubStation() throws LocatorException {
    	
    	// The substation address comes from SocketConnectBase for SUBSTATION_SRV, not from the
    	// locator, and work() never checks it for relocation.
    	int portNum=SocketConnectBase.getPort(ServiceBusManager.SUBSTATION_SRV);
    	
    	String subStationIP=SocketConnectBase.getServerIP(ServiceBusManager.SUBSTATION_SRV);

        socketInfo = new SocketInfo();
        socketInfo.setPort(portNum);
        socketInfo.setIp(subStationIP);
        socketInfo.setReadTimeOut(0);
    }

    /**
     * Returns true only when the domain is recognised, the lookup succeeds and the result's IP or
     * port differs from socketInfo. A failed lookup returns false, and socketInfo is never updated
     * here.
     */
    protected boolean relocate() throws MidLayerAccessException,
            LocatorException {
        boolean relocate = false;
        String service="midmmi";
        String application=pictureInformation.getAppName();
        // Uses the same service and application substitution as locate(), so both look up the same
        // entry.
        if(pictureInformation.getAppName().equals("fes") && ServiceBusManager.MIDMMI_FES_FLAG)
        {
        	service ="midmmi_fes";
        	application="data_srv_file";
        	
        	System.out.println("ServiceBusManager.MIDMMI_FES_FLAG==="+ServiceBusManager.MIDMMI_FES_FLAG);
        	System.out.println("domainTay====service="+service);
        }
        if (DomainManager.isDomain(pictureInformation.getDomain())) {
            LocatorResult temp = Locator.getLocatorResult(service, pictureInformation.getSysName(), application, null, null);
           if (temp.isSuccess()) {
                 // For example, the same IP on a different port counts as a move and sends
                 // "relocate".
                 if (!temp.getIP().equals(socketInfo.getIp()) || temp.getPort() != socketInfo.getPort()) {
                    System.out.println("middlemmi " + pictureInformation.getSysName()+","+application +" " + "重定位至" + temp);
                    relocate = true;
                    notify("relocate");
                }
            } else {
                relocate = false;
            }
        }
        return relocate;
    }


    protected boolean relocateSubStation () throws MidLayerAccessException,
	        LocatorException {
    	boolean relocate = true;
    	return relocate;
    }
    
    
    

    /**
     * The frame is the service-bus header (LINK_TYPE_KEEP, message length), then a length unit and
     * the data for each non-null tag, then a body length unit only when both tags are present,
     * then the body. messageLength counts tag and body data but not the length units: tags of 10
     * and 20 with a body of 100 give 130.
     */
    protected byte[] addServiceBusHead(MessageToSend securityTagMessage, MessageToSend domainTagMessage,MessageToSend bodyMessage) {

        Vector tag = new Vector();
        int tagLength = 0;

        if (securityTagMessage != null) {
            Vector linkData = securityTagMessage.convertData();
            int linkLength = ByteTool.getLength(linkData);

            tagLength += linkLength;

            DataUnit dataUnit = new DataUnit((short) 4, linkLength);
            tag.add(dataUnit);
            tag.addAll(linkData);
        }

        if (domainTagMessage != null) {
            Vector domainData = domainTagMessage.convertData();
            int domainLength = ByteTool.getLength(domainData);

            tagLength += domainLength;

            DataUnit dataUnit = new DataUnit((short) 4, domainLength);
            tag.add(dataUnit);
            tag.addAll(domainData);
        }

        Vector bodyData = bodyMessage.convertData();
        int bodyDataLength = ByteTool.getLength(bodyData);
        int messageLength = tagLength + bodyDataLength;

        if (securityTagMessage != null && domainTagMessage != null) {
            tag.add(new DataUnit((short) 4, bodyDataLength));
        }

        tag.addAll(bodyData);

        //添加头的长度信息
        ServiceBusHead serviceBusHead = new ServiceBusHead();
        serviceBusHead.setLink_type(ServiceBusHead.LINK_TYPE_KEEP);
        serviceBusHead.setMessageLength(messageLength);
        Vector head = serviceBusHead.convertData();
        Vector vector = new Vector();
        vector.addAll(head);

        vector.addAll(tag);

        byte[] b = ByteTool.toByte(vector);
        return b;
    }

    /**
     * Every reply starts with this header; its message length bounds the payload read that
     * follows.
     */
    protected ServiceBusHead readServiceBusHead(InputStream in) throws DataFaultException, IOException, ProxyFaultException {
        ServiceBusHead serviceBusHead = new ServiceBusHead();
        serviceBusHead.readData(in, 16);
        return serviceBusHead;
    }

    /**
     * Needs a socket, so it works only after registration and not after a substation
     * deregistration.
     */
    public String getIP() {
        return socket.getInetAddress().getHostAddress();

    }
    /**

     * 将指定的socketInfo移到列表末尾

     * */
    private void pushBack(SocketInfo e) {
        // Matches are appended at the end and every other entry is inserted at the front. With [A,
        // B, C] and e = A, the list builds as [A], [B, A], [C, B, A], so the other entries come
        // out in reverse order.
        ArrayList<SocketInfo> socketInfos = new ArrayList<SocketInfo>();
        for (SocketInfo socketInfo : ProxySocketManager.getSocketInfos()) {
            if (socketInfo.equals(e)) {
                socketInfos.add(socketInfo);
            } else {
                socketInfos.add(0, socketInfo);
            }
        }
        ProxySocketManager.setSocketInfos(socketInfos);
    }
	public int getDataLength() {
		return dataLength;
	}

	/**
	 * register() calls this with the body's index count.
	 */
	public void setDataLength(int dataLength) {
		this.dataLength = dataLength;
	}

}
