package agency.message.verifyopt;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.verifyopt.receive.VerifyOptRuleReceiveMessage;
import agency.message.verifyopt.send.VerifyOptRule;

import context.Context;

import java.util.Vector;

public class VerifyOptAgency {


    /**
     * 校验开关参数
     * @param target :scada,scada_case
     */
    synchronized public static Vector<DataUnit> getVerifyOptResult(String cmdType,String stId,String eqId,int onOff,String target)
        throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        VerifyOptRule verifyOptRule = new VerifyOptRule();
        verifyOptRule.setCmd_type(fillString(cmdType,64));
        verifyOptRule.setSt_id(fillString(stId,20));
        verifyOptRule.setEq_id(fillString(eqId,20));
        verifyOptRule.setOn_off(fillString(String.valueOf(onOff),4));
        VerifyOptRuleReceiveMessage messageRec = new VerifyOptRuleReceiveMessage();
        RequestSyncServiceBus reqService = null;
        if(target.equals("scada"))
            reqService = (RequestSyncServiceBus) ServiceBusManager.getServiceBus("VerifyOptRule_scada");
        else if(target.equals("scada_case"))
            reqService = (RequestSyncServiceBus) ServiceBusManager.getServiceBus("VerifyOptRule_case");

        return (Vector<DataUnit>) reqService.sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME,target,null,
                                                            verifyOptRule,messageRec);

    }

    private static String fillString(String s,int length){
        if(s == null){
            StringBuffer bufBlank = new StringBuffer();
            for(int i=0;i<length;i++){
                bufBlank.append('\u0000');
            }
            return bufBlank.toString();
        }
        byte[] temp = s.getBytes();
        if(temp.length>length){
            return (new String(temp,0,length));
        }else if(temp.length == length){
            return s;
        }else{
            StringBuffer sbf = new StringBuffer(s);
            for(int i=0;i<(length-temp.length);i++){
                sbf.append('\u0000');
            }
            return sbf.toString();
        }
    }
}
