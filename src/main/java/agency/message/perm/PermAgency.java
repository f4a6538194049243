/*
 * Wraps each permission query as a synchronous request over the PERM service bus, and adds two
 * helpers that save and read back the current login in a file under the user's home directory.
 * Each query method fills a fresh send-side request object from its arguments and pairs it with a
 * fresh receive-side message of the matching kind. It hands both to sendAndReceive on the bus
 * obtained from ServiceBusManager and returns the resulting Vector without inspecting it. Most
 * methods are static synchronized, so they share the class lock and run one at a time;
 * isUserHasTabColSpe, getGivenUserInfo and the private restrictToOwner are not synchronized.
 * writeCurLoginFile and readCurLoginFile share the file user.home/conf/cur_login.log, which holds
 * the user name on its first line and the password on its second.
 */
package agency.message.perm;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.perm.receive.GetGivenRegionInfoReceiveMessage;
import agency.message.perm.receive.GetGivenUserInfoReceiveMessage;
import agency.message.perm.receive.GetGroupMembersReceiveMessage;
import agency.message.perm.receive.GetUserAliasByNameReceiveMessage;
import agency.message.perm.receive.GetUsersByOperateReceiveMessage;
import agency.message.perm.receive.HasAtvdSpeAttrReceiveMessage;
import agency.message.perm.receive.HasGivenContextReceiveMessage;
import agency.message.perm.receive.HasGivenFuncReceiveMessage;
import agency.message.perm.receive.HasGivenFuncsWithFlagReceiveMessage;
import agency.message.perm.receive.HasGivenInterfaceReceiveMessage;
import agency.message.perm.receive.HasGivenOperateReceiveMessage;
import agency.message.perm.receive.HasGivenPictureReceiveMessage;
import agency.message.perm.receive.HasGivenRegionReceiveMessage;
import agency.message.perm.receive.HasGivenRegionsReceiveMessage;
import agency.message.perm.receive.HasGivenTokenReceiveMessage;
import agency.message.perm.receive.HasGrhSpeAttrReceiveMessage;
import agency.message.perm.receive.HasPrcdSpeAttrReceiveMessage;
import agency.message.perm.receive.HasRepSpeAttrReceiveMessage;
import agency.message.perm.receive.HasTabColSpeAttrReceiveMessage;
import agency.message.perm.receive.HasTabColSpeInfoReceiveMessage;
import agency.message.perm.receive.IsRoleHasGivenFuncReceiveMessage;
import agency.message.perm.receive.IsUserHasGrhSpeReceiveMessage;
import agency.message.perm.receive.IsUserInGroupReceiveMessage;
import agency.message.perm.receive.IsValidGroupReceiveMessage;
import agency.message.perm.receive.UserIsValidReceiveMessage;
import agency.message.perm.receive.WhoHasAtvdSpeAttrReceiveMessage;
import agency.message.perm.receive.WhoHasPrcdSpeAttrReceiveMessage;
import agency.message.perm.send.GETGIVENREGIONINFO;
import agency.message.perm.send.GETGIVENUSERINFO;
import agency.message.perm.send.GETUSERALIASBYNAME;
import agency.message.perm.send.GetGroupMembers;
import agency.message.perm.send.GetUsersByOperate;
import agency.message.perm.send.HASGIVENCONTEXT;
import agency.message.perm.send.HASGIVENFUNC;
import agency.message.perm.send.HASGIVENINTERFACE;
import agency.message.perm.send.HASGIVENOPERATE;
import agency.message.perm.send.HASGIVENPICTURE;
import agency.message.perm.send.HASGIVENREGION;
import agency.message.perm.send.HASGIVENREGIONS;
import agency.message.perm.send.HASGIVENTOKEN;
import agency.message.perm.send.HASGRHSPEATTR;
import agency.message.perm.send.HASREPSPEATTR;
import agency.message.perm.send.HASTABCOLSPEATTR;
import agency.message.perm.send.HasAtvdSpeAttr;
import agency.message.perm.send.HasGivenFuncsWithFlag;
import agency.message.perm.send.HasPrcdSpeAttr;
import agency.message.perm.send.HasTabColSpeInfo;
import agency.message.perm.send.ISROLEHASGIVENFUNC;
import agency.message.perm.send.ISUSERHASGRHSPE;
import agency.message.perm.send.ISUSERHASTABCOLSPE;
import agency.message.perm.send.IsUserInGroup;
import agency.message.perm.send.IsValidGroup;
import agency.message.perm.send.USERISVALID;
import agency.message.perm.send.WhoHasAtvdSpeAttr;
import agency.message.perm.send.WhoHasPrcdSpeAttr;

import context.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * 添加代理对象所需要的特殊方法.
 */
public class PermAgency {

	/**
	 * Builds a USERISVALID request and returns the bus reply. Optional string fields are copied
	 * only when present: a null user_name or password leaves that field unset, and user_id and
	 * node_id are parsed only when they are non-null and non-empty. A non-numeric id such as "12a"
	 * makes parseInt or parseLong throw NumberFormatException before anything is sent.
	 */
	public static synchronized Vector<DataUnit> isUserValid(String user_name, String user_id, String password,
            String node_name, String node_id, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        // A new request object is built on every call, so no request state carries over from one
        // call to the next.
        USERISVALID userisvalid = new USERISVALID();

        if(user_name != null)
            userisvalid.setUser_name(user_name);
        
        // Example: "42" sets user id 42, while "" and null both skip the setter, so the request
        // keeps whatever value USERISVALID starts with for that field.
        if(user_id != null && !user_id.equals(""))
            userisvalid.setUser_id(Integer.parseInt(user_id));
      
        if(password != null)
            userisvalid.setPassword(password);
        	// This line runs unconditionally despite its indentation, so a null node_name is
        	// passed through to the request, unlike user_name and password.
        	userisvalid.setNode_name(node_name);
        
        // Parsed as a long, so a node id beyond the int range, such as "3000000000", is accepted
        // here, while user_id is limited to int by parseInt.
        if(node_id != null && !node_id.equals(""))
            userisvalid.setNode_id(Long.parseLong(node_id));
       
        userisvalid.setHas_password(has_password);
    
        // The reply object is handed to the bus together with the request, and a new one is
        // created on each call.
        UserIsValidReceiveMessage  message = new UserIsValidReceiveMessage();
        
        // Blocks until the bus returns. The result is cast to a Vector of DataUnit without any
        // runtime element check, so an element of another type only fails when a caller reads it.
        Vector<DataUnit> v=(Vector<DataUnit>)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
        .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, userisvalid, message);
        
        return v;
    	
	}
	
	/**
	 * Sends only the user name. A null name goes straight to the setter, whereas isUserValid
	 * guards against null.
	 */
	public static synchronized Vector getUserAliasByName(String user_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
		GETUSERALIASBYNAME getuseraliasbyname = new GETUSERALIASBYNAME();
		
        getuseraliasbyname.setUser_name(user_name);
        
        GetUserAliasByNameReceiveMessage message = new GetUserAliasByNameReceiveMessage();
                
        // Returns the raw bus result cast to Vector, with no retry and no interpretation of its
        // contents.
        return (Vector<?>)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
                                .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, getuseraliasbyname, message);
	}
	
	/**
	 * Uses the same optional-field rules as isUserValid for user name, user id, node id and
	 * password. func_id and has_password are primitives and are always sent. This is the only
	 * query in the class that tries the send a second time after a failure.
	 */
	public static synchronized Vector hasGivenFunc(String user_name, String user_id, String password,
            String area_name, String node_name, String node_id,
            boolean has_password, int func_id) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASGIVENFUNC hasgivenfunc = new HASGIVENFUNC();

        if(user_name != null)
        	hasgivenfunc.setUser_name(user_name);
        
        if(user_id != null && !user_id.equals(""))
        	hasgivenfunc.setUser_id(Integer.parseInt(user_id));
        
        // area_name and node_name are set without null checks, so a null value reaches the request
        // unchanged.
        hasgivenfunc.setArea_name(area_name);
        
        hasgivenfunc.setNode_name(node_name);
        
        if(node_id != null && !node_id.equals(""))
        	hasgivenfunc.setNode_id(Long.parseLong(node_id));
        
        if(password != null)
        	hasgivenfunc.setPassword(password);       
       
        // func_id is an int, so unlike the string ids there is no absent case and it is always
        // sent.
        hasgivenfunc.setFunc_id(func_id);
       
        hasgivenfunc.setHas_password(has_password);
    
        HasGivenFuncReceiveMessage  message = new HasGivenFuncReceiveMessage();
        // The bus is looked up once and kept in rs, so the retry below goes to the same bus object
        // without a second lookup.
        RequestSyncServiceBus rs = (RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM);
             
        // On failure, dump the request details and retry once
        Vector v = null;
        // Any exception from the first send, checked or unchecked, is caught here. Only a failure
        // of the second attempt reaches the caller.
        try {
        	v=(Vector)(rs).sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivenfunc, message);
        } catch (Exception e) {
        	// Prints a separator line on standard output to mark the start of the failure dump.
        	System.out.println( "bgwwbgwwbgwwbgwwbgwwbgwwbgwwbgwwbgwwbgwwbgwwbgww" );
			System.out.println("DomainManager.getLocalDomain()=============" + DomainManager.getLocalDomain());	
			System.out.println("Context.REALTIME==============================" + Context.REALTIME);
			// The dump relies on the toString output of the request and reply objects.
			System.out.println("message==============================" + hasgivenfunc);
			System.out.println("receiveMessage==============================" + message);
			// Second and final attempt, reusing the same request and reply objects rather than
			// building new ones. Its result or its exception is final.
			v=(Vector)(rs).sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivenfunc, message);
        }
        return v;
    	
	}
	  
	/**
	 * Unlike the id-aware checks, every argument is copied as given, with no null or empty checks
	 * and no string parsing. oper_area is an int and is sent as is.
	 */
	public static synchronized Vector hasGivenOperate(String user_name, String password, String node_name,
			String operate_name, int oper_area, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASGIVENOPERATE hasgivenoperate = new HASGIVENOPERATE();
        
        hasgivenoperate.setUser_name(user_name);
        
        hasgivenoperate.setPassword(password);
        
        hasgivenoperate.setNode_name(node_name);
        
        hasgivenoperate.setOperate_name(operate_name);
        
        hasgivenoperate.setOper_area(oper_area);
       
        hasgivenoperate.setHas_password(has_password);
    
        HasGivenOperateReceiveMessage  message = new HasGivenOperateReceiveMessage();
        
        // Single attempt: any exception from sendAndReceive propagates directly to the caller,
        // unlike hasGivenFunc.
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
        .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivenoperate, message);
      
        
        return v;
    	
	}
	   
    /**
     * Sends user name, password, node name and pic_name as given. has_password travels alongside
     * the password in the same request.
     */
    public static synchronized Vector hasGivenPicture(String user_name, String password, String node_name,
            String pic_name, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASGIVENPICTURE hasgivenpicture = new HASGIVENPICTURE();
        
        hasgivenpicture.setUser_name(user_name);
        
        hasgivenpicture.setPassword(password);

        hasgivenpicture.setNode_name(node_name);

        hasgivenpicture.setPic_name(pic_name);
 
        hasgivenpicture.setHas_password(has_password);
    
        HasGivenPictureReceiveMessage  message = new HasGivenPictureReceiveMessage();
        
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
        .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivenpicture, message);

        
        return v;
    }
    
    /**
     * Same shape as hasGivenPicture, with ctx_name as the item being checked. No argument is
     * checked for null.
     */
    public static synchronized Vector hasGivenContext(String user_name, String password, String node_name,
    		String ctx_name, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASGIVENCONTEXT hasgivencontext = new HASGIVENCONTEXT();
        
        hasgivencontext.setUser_name(user_name);
        
        hasgivencontext.setPassword(password);
        
        hasgivencontext.setNode_name(node_name);
        
        hasgivencontext.setCtx_name(ctx_name);
        
        hasgivencontext.setHas_password(has_password);
    
        HasGivenContextReceiveMessage  message = new HasGivenContextReceiveMessage();
        
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
        .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivencontext, message);

        
        return v;
    }
    
    /**
     * Same shape as hasGivenPicture, with int_name as the item being checked. No argument is
     * checked for null.
     */
    public static synchronized Vector hasGivenInterface(String user_name, String password, String node_name,
    		String int_name, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASGIVENINTERFACE hasgiveninterface = new HASGIVENINTERFACE();
        
        hasgiveninterface.setUser_name(user_name);
        
        hasgiveninterface.setPassword(password);
        
        hasgiveninterface.setNode_name(node_name);
        
        hasgiveninterface.setInt_name(int_name);
        
        hasgiveninterface.setHas_password(has_password);
    
        HasGivenInterfaceReceiveMessage  message = new HasGivenInterfaceReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
        .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgiveninterface, message);
        
        return v;
    }
    
    /**
     * Takes the user id and the node as primitives, so nothing is parsed. One request carries
     * every function id in func_list, rather than making one call per id. spe_type and
     * has_password travel with it.
     */
    public static synchronized Vector hasGivenFuncsWithFlag(String user_name, int user_id, String user_password,
    		String node_name, long user_node, int[] func_list, int spe_type, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HasGivenFuncsWithFlag hgfwf = new HasGivenFuncsWithFlag();
        
        hgfwf.setUser_name(user_name);
        
        hgfwf.setUser_id(user_id);
        
        hgfwf.setUser_password(user_password);
        
        hgfwf.setNode_name(node_name);
        
        hgfwf.setUser_node(user_node);
        
        hgfwf.setFunc_list(func_list);
        
        hgfwf. setSpe_type(spe_type);
        
        hgfwf.setHas_password(has_password);
    
        HasGivenFuncsWithFlagReceiveMessage message = new HasGivenFuncsWithFlagReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
        .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hgfwf, message);
        
        return v;
    }
    
    /**
     * Pairs a user name with prcd_name in a single request. Neither value is checked, so null
     * values are passed on.
     */
    public static synchronized Vector hasPrcdSpeAttr(String user_name, String prcd_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HasPrcdSpeAttr prcd_spe_attr = new HasPrcdSpeAttr();
        
        prcd_spe_attr.setUser_name(user_name);
        prcd_spe_attr.setPrcd_name(prcd_name);
    
        HasPrcdSpeAttrReceiveMessage  message = new HasPrcdSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, prcd_spe_attr, message);
       
        return v;
    	
	}
    
    /**
     * Counterpart of hasPrcdSpeAttr for atvd_name, built and sent the same way.
     */
    public static synchronized Vector hasAtvdSpeAttr(String user_name, String atvd_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
		HasAtvdSpeAttr atvd_spe_attr = new HasAtvdSpeAttr();
        
		atvd_spe_attr.setUser_name(user_name);
		atvd_spe_attr.setAtvd_name(atvd_name);
    
        HasAtvdSpeAttrReceiveMessage  message = new HasAtvdSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, atvd_spe_attr, message);
       
        return v;
    	
	}
    
    /**
     * Group-only query: the request carries no user, password or node fields.
     */
    public static synchronized Vector isValidGroup(String group_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        IsValidGroup isvalidgroup = new IsValidGroup();
        
        isvalidgroup.setGroup_name(group_name);
    
        IsValidGroupReceiveMessage  message = new IsValidGroupReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, isvalidgroup, message);
       
        return v;
    }
    
    /**
     * Sends the user name and the group name together in one IsUserInGroup request.
     */
    public static synchronized Vector isUserInGroup(String user_name, String group_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	IsUserInGroup isuseringroup = new IsUserInGroup();
        
    	isuseringroup.setUser_name(user_name);
    	
    	isuseringroup.setGroup_name(group_name);
    
        IsUserInGroupReceiveMessage  message = new IsUserInGroupReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, isuseringroup, message);
       
        return v;
    	
	}
    
    /**
     * The reply is cast with a wildcard type and returned through the raw Vector return type.
     */
    public static synchronized Vector getGroupMembers(String group_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        GetGroupMembers getgroupmembers = new GetGroupMembers();
        
        getgroupmembers.setGroup_name(group_name);
       
        GetGroupMembersReceiveMessage  message = new GetGroupMembersReceiveMessage();
        
        Vector<?> v=(Vector<?>)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, getgroupmembers, message);
        
        return v;
    	
	}
    
    /**
     * Checks one named region. region_type is sent as a string alongside the region name and the
     * login fields.
     */
    public static synchronized Vector hasGivenRegion(String user_name, String password, String node_name,
    		String region_name, String region_type, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	HASGIVENREGION hasgivenregion = new HASGIVENREGION();
        
    	hasgivenregion.setUser_name(user_name);
        
    	hasgivenregion.setPassword(password);
   
    	hasgivenregion.setNode_name(node_name);
      
    	hasgivenregion.setRegion_name(region_name);
       
    	hasgivenregion.setRegion_type(region_type);
        
    	hasgivenregion.setHas_password(has_password);
    
        HasGivenRegionReceiveMessage message = new HasGivenRegionReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivenregion, message);
        
        return v;
    }
    
    /**
     * Checks a batch of region ids, held as Long values, in one request. An empty or null Vector
     * is passed on without a check.
     */
    public static synchronized Vector hasGivenRegions(String user_name, String password, String node_name,
    		Vector<Long> region_ids, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	HASGIVENREGIONS hasgivenregions = new HASGIVENREGIONS();
        
    	hasgivenregions.setUser_name(user_name);
        
    	hasgivenregions.setPassword(password);
   
    	hasgivenregions.setNode_name(node_name);
      
    	hasgivenregions.setRegion_ids(region_ids);
    
    	hasgivenregions.setHas_password(has_password);
    
        HasGivenRegionsReceiveMessage message = new HasGivenRegionsReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgivenregions, message);
        
        return v;
    }
    
    /**
     * token_flag is passed through as an int with no range check.
     */
    public static synchronized Vector hasGivenToken(String user_name, String password, String node_name,
    		String token_name, int token_flag, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	HASGIVENTOKEN hasgiventoken = new HASGIVENTOKEN();
        
    	hasgiventoken.setUser_name(user_name);
        
    	hasgiventoken.setPassword(password);
   
    	hasgiventoken.setNode_name(node_name);
      
    	hasgiventoken.setToken_name(token_name);
       
    	hasgiventoken.setToken_flag(token_flag);
            
    	hasgiventoken.setHas_password(has_password);
    
        HasGivenTokenReceiveMessage message = new HasGivenTokenReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgiventoken, message);
        
        return v;
    }

    /**
     * Fetches region information for a user and a region type. The request has no password or node
     * fields.
     */
    public static synchronized Vector getGivenRegionInfo(String user_name, String region_type) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	GETGIVENREGIONINFO getgivenregioninfo = new GETGIVENREGIONINFO();
        
    	getgivenregioninfo.setUser_name(user_name);
    	
    	getgivenregioninfo.setRegion_type(region_type);
    
        GetGivenRegionInfoReceiveMessage  message = new GetGivenRegionInfoReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, getgivenregioninfo, message);
        
        return v;
    
	}
    
    /**
     * Reverse lookup: it starts from an operation name and an area rather than from a user, using
     * the same oper_area kind of value that hasGivenOperate sends.
     */
    public static synchronized Vector getUsersByOperate(String oper_name, int oper_area) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	GetUsersByOperate getusersbyoperate = new GetUsersByOperate();
        
    	getusersbyoperate.setOper_name(oper_name);
    	
    	getusersbyoperate.setOper_area(oper_area);
    
        GetUsersByOperateReceiveMessage  message = new GetUsersByOperateReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, getusersbyoperate, message);
        
        return v;
    
	}
    
    /**
     * Takes the ids as primitives, unlike hasTabColSpeAttr, which parses them from strings, so no
     * NumberFormatException can come from parsing here.
     */
    public static synchronized Vector hasTabColSpeInfo(String user_name, int user_id, String user_password, 
    		String node_name, long node_id, String table_name_eng, 
    		int table_id, boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
    	
    	HasTabColSpeInfo hastabcolspeinfo = new HasTabColSpeInfo();
        
    	hastabcolspeinfo.setUser_name(user_name);
    	
    	hastabcolspeinfo.setUser_id(user_id);
   
    	hastabcolspeinfo.setUser_password(user_password);
    	
    	hastabcolspeinfo.setNode_name(node_name);
    
    	hastabcolspeinfo.setNode_id(node_id);
       
    	hastabcolspeinfo.setTable_name_eng(table_name_eng);
       
    	hastabcolspeinfo.setTable_id(table_id);
    	
    	hastabcolspeinfo.setHas_password(has_password);
    
        HasTabColSpeInfoReceiveMessage message = new HasTabColSpeInfoReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hastabcolspeinfo, message);
       
        return v;    	
	}
    
    /**
     * A null user_name skips the setter and leaves the field unset, and the request is still sent.
     */
    public static synchronized Vector isUserHasGrhSpe(String user_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        ISUSERHASGRHSPE isuserhasgrhspe = new ISUSERHASGRHSPE();
        
        if(user_name != null)
        	isuserhasgrhspe.setUser_name(user_name);
    
        IsUserHasGrhSpeReceiveMessage  message = new IsUserHasGrhSpeReceiveMessage();
        
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, isuserhasgrhspe, message);
       
        return v;
    }
    
    /**
     * Role-based check. A null role_name leaves the role unset, while func_id is always sent.
     */
    public static synchronized Vector isRoleHasGivenFunc(String role_name, int func_id) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        ISROLEHASGIVENFUNC isrolehasgivenfunc = new ISROLEHASGIVENFUNC();
        
        if(role_name != null)
        	isrolehasgivenfunc.setRole_name(role_name);
        
        isrolehasgivenfunc.setFunc_id(func_id);
       
        IsRoleHasGivenFuncReceiveMessage  message = new IsRoleHasGivenFuncReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, isrolehasgivenfunc, message);
       
        return v;
    	
	}
    
    /**
     * Not synchronized, so it can run while another thread holds the class lock inside one of the
     * synchronized queries.
     */
    public static Vector isUserHasTabColSpe(String user_name) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        ISUSERHASTABCOLSPE isuserhastabcolspe = new ISUSERHASTABCOLSPE();
        
        isuserhastabcolspe.setUser_name(user_name);
        
        IsUserHasGrhSpeReceiveMessage message = new IsUserHasGrhSpeReceiveMessage();
        
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, isuserhastabcolspe, message);
       
        return v;
    	
	}
    
    /**
     * Not synchronized. node_id is parsed inside its own try block, so a null, empty or
     * non-numeric value such as "abc" only prints a stack trace and leaves the node id unset. The
     * request is still sent.
     */
    public static Vector getGivenUserInfo(String user_name, String password, String node_id,
            boolean has_password) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	GETGIVENUSERINFO getgivenuserinfo = new GETGIVENUSERINFO();

    	getgivenuserinfo.setUser_name(user_name);
    	try{
    		getgivenuserinfo.setNode_id(Long.parseLong(node_id));
        }catch(Exception e){
        	e.printStackTrace();
        }
        getgivenuserinfo.setHas_password(has_password);
        
        getgivenuserinfo.setPassword(password);
    
        GetGivenUserInfoReceiveMessage  message = new GetGivenUserInfoReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, getgivenuserinfo, message);
       
        return v;
    	
	}
    
    /**
     * The most parameter-rich check. The user, table, column and node ids arrive as strings, and
     * each is parsed only when it is non-null and non-empty, while funcId and hasPassword are
     * primitives. funcno_name and funcno_id fill the request's column name and column id, and
     * table_name_eng fills its table name.
     */
    public static synchronized Vector hasTabColSpeAttr(String user_name, String user_id, String password,
            String area_name, String node_name, String node_id, String table_name_eng, 
            String table_id, String funcno_name, String funcno_id, boolean hasPassword, int funcId) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASTABCOLSPEATTR hastabcolspeattr = new HASTABCOLSPEATTR();

        if(user_name != null)
        	hastabcolspeattr.setUser_name(user_name);
        
        // Example: user_id "7" with table_id "" sets user id 7 and leaves the table id unset,
        // while "7.5" makes parseInt throw NumberFormatException before the send.
        if(user_id != null && !user_id.equals(""))
        	hastabcolspeattr.setUser_id(Integer.parseInt(user_id));
        
        if(password != null)
        	hastabcolspeattr.setPassword(password);
        
        hastabcolspeattr.setHas_password(hasPassword);
        
        hastabcolspeattr.setArea_name(area_name);
        
        hastabcolspeattr.setNode_name(node_name);
        
        hastabcolspeattr.setColumn_name(funcno_name);
        
        hastabcolspeattr.setTable_name(table_name_eng);
        
        // A bad value stops the call at the first failing parse, in this order: user_id, then
        // table_id, funcno_id and node_id.
        if(table_id != null && !table_id.equals(""))
        	hastabcolspeattr.setTable_id(Integer.parseInt(table_id));
       
        if(funcno_id != null && !funcno_id.equals(""))
        	hastabcolspeattr.setColumn_id(Integer.parseInt(funcno_id));
       
        if(node_id != null && !node_id.equals(""))
        	hastabcolspeattr.setNode_id(Long.parseLong(node_id));
       
        // funcId is always set, after all the optional fields have been handled.
        hastabcolspeattr.setFunc_id(funcId);
    
        HasTabColSpeAttrReceiveMessage  message = new HasTabColSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hastabcolspeattr, message);
       
        return v;
    	
	}
    
    /**
     * Reverse lookup of the users holding a prcd attribute. The flag is a short and is sent as
     * given.
     */
    public static synchronized Vector whoHasPrcdSpeAttr(String prcd_name, short prcd_spe_flag) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	WhoHasPrcdSpeAttr whohasprcdspeattr = new WhoHasPrcdSpeAttr();
        
    	whohasprcdspeattr.setPrcd_name(prcd_name);
    	
    	whohasprcdspeattr.setPrcd_spe_flag(prcd_spe_flag);
    
        WhoHasPrcdSpeAttrReceiveMessage  message = new WhoHasPrcdSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, whohasprcdspeattr, message);
       
        return v;
	}
    
    /**
     * Counterpart of whoHasPrcdSpeAttr for atvd_name and its flag.
     */
    public static synchronized Vector whoHasAtvdSpeAttr(String atvd_name, short atvd_spe_flag) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
    	WhoHasAtvdSpeAttr whohasatvdspeattr = new WhoHasAtvdSpeAttr();
        
    	whohasatvdspeattr.setAtvd_name(atvd_name);
    	
    	whohasatvdspeattr.setAtvd_spe_flag(atvd_spe_flag);
    
        WhoHasAtvdSpeAttrReceiveMessage  message = new WhoHasAtvdSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, whohasatvdspeattr, message);
       
        return v;
	}
    
    /**
     * Handles user name, user id, password and node id the same way hasTabColSpeAttr does.
     * table_name_eng is stored as the request's report name, and there is no node_name parameter.
     */
    public static synchronized Vector hasRepSpeAttr(String user_name, String user_id, String password,
            String area_name, String node_id, String table_name_eng, 
            int func_id, boolean hasPassword) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASREPSPEATTR hasrepspeattr = new HASREPSPEATTR();

        if(user_name != null)
        	hasrepspeattr.setUser_name(user_name);
        
        if(user_id != null && !user_id.equals(""))
        	hasrepspeattr.setUser_id(Integer.parseInt(user_id));
        
        if(password != null)
        	hasrepspeattr.setPassword(password);
        
        hasrepspeattr.setHas_password(hasPassword);
        
        hasrepspeattr.setArea_name(area_name);
     
        hasrepspeattr.setFunc_id(func_id);
       
        if(node_id != null && !node_id.equals(""))
        	hasrepspeattr.setNode_id(Long.parseLong(node_id));
        
        hasrepspeattr.setReport_name(table_name_eng);

        HasRepSpeAttrReceiveMessage  message = new HasRepSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasrepspeattr, message);
       
        return v;
    	
	}
    
    /**
     * Mirrors hasRepSpeAttr in its optional-field handling, but table_name_eng becomes the
     * request's graph name.
     */
    public static synchronized Vector hasGrhSpeAttr(String user_name, String user_id, String password,
            String area_name, String node_id, String table_name_eng, 
            int func_id, boolean hasPassword) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException {
        
        HASGRHSPEATTR hasgrhspeattr = new HASGRHSPEATTR();

        if(user_name != null)
        	hasgrhspeattr.setUser_name(user_name);
        
        if(user_id != null && !user_id.equals(""))
        	hasgrhspeattr.setUser_id(Integer.parseInt(user_id));
        
        if(password != null)
        	hasgrhspeattr.setPassword(password);
        
        hasgrhspeattr.setHas_password(hasPassword);
        
        hasgrhspeattr.setArea_name(area_name);
       
        if(node_id != null && !node_id.equals(""))
        	hasgrhspeattr.setNode_id(Long.parseLong(node_id));
        
        hasgrhspeattr.setGraph_name(table_name_eng);

        HasGrhSpeAttrReceiveMessage  message = new HasGrhSpeAttrReceiveMessage();
        Vector v=(Vector)((RequestSyncServiceBus)ServiceBusManager.getServiceBus(ServiceBusManager.PERM))
            .sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, "public", null, hasgrhspeattr, message);
       
        return v;
    	
	}
    
    /**
     * Records the current login in user.home/conf/cur_login.log. A null user empties the file;
     * otherwise the file is emptied and then rewritten with the user on line one and pswd on line
     * two. I/O errors are printed or swallowed, so the caller gets no failure signal.
     */
    public static synchronized void writeCurLoginFile(String user,String pswd){
    	
    	// File.separator joins the directory, but a literal slash joins the file name below;
    	// readCurLoginFile builds the same path the same way.
    	String filepath = System.getProperty("user.home")+File.separator+"conf";
    	File filepat = new File(filepath);
    	// mkdir creates only the last directory level, and its result is ignored. If it fails, the
    	// file operations that follow fail, and their exceptions are caught.
    	if(!filepat.exists()){
    		filepat.mkdir();
    	}
    	// readCurLoginFile reads this same file.
    	File file = new File(filepath+"/"+"cur_login.log");
    	// The file is created before restrictToOwner so that the permission calls act on an
    	// existing file.
    	if(!file.exists()){
    		try{
    		file.createNewFile();
    		}catch(IOException e){
    			e.printStackTrace();
    		}
    	}	
    	// Permissions are tightened on every call, including when the file already existed.
    	restrictToOwner(file);
    	// Logout case: a FileWriter opened without append truncates the file, so writing an empty
    	// string leaves it empty.
    	if(user == null){
    		try {
    			BufferedWriter bw = new  BufferedWriter(new FileWriter(file));
    			bw.write("");
    			bw.close();
    		}catch(IOException e){
    			e.printStackTrace();
    		}
    	}else{
	    	try{
	    		//预处理，将文件清空
	    		BufferedWriter bw = new  BufferedWriter(new FileWriter(file));
				bw.write("");
				bw.close();
				//写
	    		BufferedReader br = new BufferedReader(new FileReader(file));
				// Right after truncation the first line is normally null, so the branch below
				// writes the login. The else branch runs only if something wrote to the file in
				// between, and then it leaves that content alone.
				String s = br.readLine();
				if(s == null){
					//对于文件为空也需要关闭该流否则引起文件被占用,无法删除
					br.close();
					// A new non-append writer is opened because bw is already closed. It writes
					// user, then the platform line separator from newLine, then pswd, with no
					// trailing newline.
					BufferedWriter bw2 = new  BufferedWriter(new FileWriter(file));
					bw2.write(user);
					bw2.newLine();
					bw2.write(pswd);
					bw2.close();
				}else{
					br.close();
				}
	    	}catch(FileNotFoundException e){
	    	}catch(IOException ee){
	    		// A missing directory or file lands in the silent FileNotFoundException branch
	    		// above; other I/O errors are only printed here.
	    		ee.printStackTrace();
	    }
    	}
    }
    
    /**
     * Limits the file to its owner. Each pair first clears the permission for everyone (ownerOnly
     * false) and then grants it back to the owner only, so read and write end up owner-only and
     * execute is off for all. The boolean results are ignored, so a refused change is not
     * reported.
     */
    private static void restrictToOwner(File file) {
    	file.setReadable(false, false);
    	file.setReadable(true, true);
    	file.setWritable(false, false);
    	file.setWritable(true, true);
    	file.setExecutable(false, false);
    }
    
    /**
     * Returns a two-element array holding the first and second lines of cur_login.log, which are
     * the user and password written by writeCurLoginFile. A missing or short file leaves entries
     * null, and the array itself is never null.
     */
    public static synchronized String[] readCurLoginFile(){
    	String str[] = new String[2];
    	// Builds the same path as writeCurLoginFile, joined here as one string.
    	String filepath = System.getProperty("user.home")+File.separator+"conf/cur_login.log";
    	File file = new File(filepath);
    	BufferedReader rder = null;
    	try{    		
    		// If writeCurLoginFile has never created the file, opening it throws
    		// FileNotFoundException, which is swallowed without output.
    		rder = new BufferedReader(new FileReader(file));
    		str[0] = rder.readLine();
    		str[1] = rder.readLine();	
    	}catch(FileNotFoundException e){	
    	}catch(IOException ee){
    		ee.printStackTrace();
    	}finally{
    		// Runs whether or not reading succeeded. rder stays null when opening the file failed,
    		// which is why it is checked before close.
    		try{
    			if(rder!=null)
    				rder.close();
    		}catch(IOException e){
    			e.printStackTrace();
    		}
    		
    	}
    	// Returned even after an I/O error, holding whatever lines were read before it.
    	return str;
    }
	
}
