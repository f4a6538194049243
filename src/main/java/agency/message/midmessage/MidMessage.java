package agency.message.midmessage;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DomainManager;
import agency.message.base.MessageToReceive;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.midmessage.send.OneMessage;

import context.Context;

/**
 * Static entry points that wrap an operation string in a OneMessage and send it over the service
 * bus bound to the selected node. The constructor holds no state.
 */
public class MidMessage {
    public MidMessage(){

    }
    /**
     * 请求服务消息(框架消息)
     * 有请求数据没有响应数据
     * @param ServiceObject 所要连接到的服务器名
     * @param ServiceType  服务类型，可直接用Context中的常量
     * @param TimeType 版本类型,如果ServiceType为建模，则取值为操作编码的HisMode字段，
                                  如果ServiceType为实时，则取值为服务源码类型"VAL_DEFAULT"或"VAL_HISDATA", "VAL_SUBEST"
                                  也可直接用Context中DefaultMode，HisMode，SubestMode
     * @param Attributes selectedObject对应的日期,如果TimeType为历史则需要该属性，否则传null
     * @param SelectedObject 所选择的节点选择树上的某个节点
     * @param Operate 具体的操作
     * @throws ServiceConnectionException 访问服务收到异常抛出
     * @throws DataFaultException
     * @throws LocatorException
     * @throws ProxyFaultException
     */
    public static synchronized void message(String ServiceObject, int ServiceType, int TimeType,String Attributes,String SelectedObject, String Operate) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
        // All four overloads are static synchronized, so calls from every thread share the class
        // lock and one slow sendAndReceive holds up the rest. The bus for SelectedObject is cast
        // to RequestSyncServiceBus; any other bus type throws ClassCastException.
        OneMessage oneMessage = new OneMessage();
        oneMessage.setMessage(Operate);
        ((RequestSyncServiceBus)ServiceBusManager.getServiceBus(SelectedObject)).sendAndReceive(ServiceObject,ServiceType,TimeType,Attributes,oneMessage,null);
    }

    /**
     * 请求服务消息(框架消息)
     * 有请求数据有响应数据
     * @param ServiceObject 所要连接到的服务器名
     * @param ServiceType  服务类型，可直接用Context中的常量
     * @param TimeType 版本类型,如果ServiceType为建模，则取值为操作编码的HisMode字段，
                       如果ServiceType为实时，则取值为服务源码类型"VAL_DEFAULT"或"VAL_HISDATA", "VAL_SUBEST"
                       也可直接用Context中DefaultMode，HisMode，SubestMode
     * @param Attributes selectedObject对应的日期,如果TimeType为历史则需要该属性，否则传null
     * @param SelectedObject 所选择的节点选择树上的某个节点                           
     * @param Operate 具体的操作
     * @param MessageToReceive 类型消息接口	   
     * @return 结果集合
     * @throws ServiceConnectionException 访问服务收到异常抛出
     * @throws DataFaultException
     * @throws LocatorException
     * @throws ProxyFaultException
     */
    public static synchronized Object message(String ServiceObject, int ServiceType, int TimeType,String Attributes,String SelectedObject, String Operate, MessageToReceive MessageToReceive) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
        OneMessage oneMessage = new OneMessage();
        oneMessage.setMessage(Operate);
        // The receiver is handed to the bus, and the bus's result is returned unchanged.
        return ((RequestSyncServiceBus)ServiceBusManager.getServiceBus(SelectedObject)).sendAndReceive(ServiceObject,ServiceType,TimeType,Attributes,oneMessage,MessageToReceive);
    }

    /**
     * 请求服务消息(框架消息)
     * 有请求数据没有响应数据
     * @param ServiceObject 所要连接到的服务器名
     * @param TimeMode 版本类型,如果ServiceType为建模，则取值为操作编码的HisMode字段，
                                  如果ServiceType为实时，则取值为服务源码类型"VAL_DEFAULT"或"VAL_HISDATA", "VAL_SUBEST"
                                  也可直接用Context中DefaultMode，HisMode，SubestMode
     * @param From selectedObject对应变量类型,如果TimeType为模型则需要该属性，描述请求模型变量的类型或程序名称，否则传null
     * @param AreaName selectedObject对应变量类型,如果TimeType为模型则需要该属性，描述请求模型变量所属区域，否则传null                          
     * @param SelectedObject 所选择的节点选择树上的某个节点
     * @param Operate 具体的操作
     * @throws ServiceConnectionException 访问服务收到异常抛出
     * @throws DataFaultException
     * @throws LocatorException
     * @throws ProxyFaultException
     */
    public static synchronized void message(String ServiceObject, String TimeMode,String From,String AreaName ,String SelectedObject, String Operate) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
        // These overloads take a String TimeMode where the ServiceType ones take an int, so a
        // String second argument selects this form.
        OneMessage oneMessage = new OneMessage();
        oneMessage.setMessage(Operate);
        ((RequestSyncServiceBus)ServiceBusManager.getServiceBus(SelectedObject)).sendAndReceive( ServiceObject,  TimeMode, From,AreaName, oneMessage, null) ;
    }

    /**
     * 请求服务消息(框架消息)
     * 有请求数据有响应数据
     * @param ServiceObject  所要连接到的服务器名
     * @param TimeMode 版本类型,如果ServiceType为建模，则取值为操作编码的HisMode字段，
                                   如果ServiceType为实时，则取值为服务源码类型"VAL_DEFAULT"或"VAL_HISDATA", "VAL_SUBEST"
                                   也可直接用Context中DefaultMode，HisMode，SubestMode
     * @param From selectedObject对应变量类型,如果TimeType为模型则需要该属性，描述请求模型变量的类型或程序名称，否则传null
     * @param AreaName selectedObject对应变量类型,如果TimeType为模型则需要该属性，描述请求模型变量所属区域，否则传null                           
     * @param SelectedObject 所选择的节点选择树上的某个节点
     * @param Operate 具体的操作
     * @param MessageToReceive 类型消息接口
     * @return 结果集合
     * @throws ServiceConnectionException 访问服务收到异常抛出
     * @throws DataFaultException
     * @throws LocatorException
     * @throws ProxyFaultException
     */
    public static synchronized Object message(String ServiceObject,String TimeMode ,String From ,String AreaName,String SelectedObject, String Operate, MessageToReceive MessageToReceive) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
        OneMessage oneMessage = new OneMessage();
        oneMessage.setMessage(Operate);
        return ((RequestSyncServiceBus)ServiceBusManager.getServiceBus(SelectedObject)).sendAndReceive( ServiceObject,  TimeMode, From,AreaName, oneMessage, MessageToReceive);
    }

    /**
     * The checked exceptions are printed, not rethrown.
     */
    public static void main (String[] args){
        try{
            // The String third argument resolves this to the From/AreaName overload, with
            // Context.REALTIME as the TimeMode. The null receiver is what the void forms pass.
            message(DomainManager.getLocalDomain(), Context.REALTIME, "dsa" , null ,"pas_dsacomp", "<scheme://operator@grid.example/DSA(in=Force, out=Output)/>", null);
        }catch(ServiceConnectionException e){
            e.printStackTrace();
        }catch(DataFaultException e){
            e.printStackTrace();
        }catch(LocatorException e){
            e.printStackTrace();
        }catch(ProxyFaultException e){
            e.printStackTrace();
        }

    }
}
