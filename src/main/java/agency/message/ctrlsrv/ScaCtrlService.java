/*
 * Sends a security check for one business event over the control service bus and turns the numeric
 * check result into message text. sendAndReceiveByKey looks up the event's numeric ID by name and
 * packs it with the caller's encoded parameters into a SendScaCtrlMessage. It pairs that with a
 * RecveiveScaCtrlMessage for the reply and hands both to the synchronous bus registered under
 * CTRL_SRV. getScaCtrlFeedbackMsg does not use the bus and only maps a code defined in
 * ScaCtrlStaticFinals to its text.
 */
package agency.message.ctrlsrv;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.ctrlsrv.receive.RecveiveScaCtrlMessage;
import agency.message.ctrlsrv.send.SendScaCtrlMessage;
import agency.util.Common;

import mdl.MDLOutputStream;

public class ScaCtrlService {

    /**
     * 对业务数据进行安全校验
     * */
    public static Object sendAndReceiveByKey(String srcIP, String destIP, String key, byte[] certKey, String eventName, MDLOutputStream evtOutPutStream)
            throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {

        // 发送对象
        SendScaCtrlMessage sendMessage = new SendScaCtrlMessage();
        // The numeric ID becomes the first four bytes of the payload that SendScaCtrlMessage
        // builds, ahead of the parameter bytes.
        sendMessage.setEvtNum(Common.getEventID(eventName));
        sendMessage.setEvtOutputStream(evtOutPutStream);

        // 接收对象
        RecveiveScaCtrlMessage recveiveMsg = new RecveiveScaCtrlMessage();

        // 发送并接收
        RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(ServiceBusManager.CTRL_SRV);
        // The fourth argument is passed as null and the bus result is returned typed as Object, so
        // callers must cast it themselves.
        return bus.sendAndReceiveByKey(srcIP, destIP, key, null, certKey, sendMessage, recveiveMsg);
    }

    /**
     * 获取安全认证返回值的的消息描述
     * */
    public static String getScaCtrlFeedbackMsg(int feedCode){
        String msg = null;
        switch(feedCode){
            case ScaCtrlStaticFinals.RET_SUCCESS:
                msg = ScaCtrlStaticFinals.RET_SUCCESS_MSG;
                break;
            case ScaCtrlStaticFinals.RET_PERMIT_ERROR:
                msg = ScaCtrlStaticFinals.RET_PERMIT_ERROR_MSG;
                break;
            case ScaCtrlStaticFinals.RET_IMPORTROLE_ERROR:
                msg = ScaCtrlStaticFinals.RET_IMPORTROLE_ERROR_MSG;
                break;
            case ScaCtrlStaticFinals.RET_VERIFY_ERROR:
                msg = ScaCtrlStaticFinals.RET_VERIFY_ERROR_MSG;
                break;
            case ScaCtrlStaticFinals.RET_IMPORTPK_ERROR:
                msg = ScaCtrlStaticFinals.RET_IMPORTPK_ERROR_MSG;
                break;
            case ScaCtrlStaticFinals.RET_READPACK_ERROR:
                msg = ScaCtrlStaticFinals.RET_READPACK_ERROR_MSG;
                break;
            case ScaCtrlStaticFinals.RET_SENDPACK_ERROR:
                msg = ScaCtrlStaticFinals.RET_SENDPACK_ERROR_MSG;
                break;
            // Any code not listed above, including a positive value or an undefined negative one
            // such as -200, gets the generic failure text.
            default:
                msg = ScaCtrlStaticFinals.RET_DEFAULT_ERROR_MSG;
                break;
        }
        return msg;
    }

    public static void main(String[] args){
    }
}
