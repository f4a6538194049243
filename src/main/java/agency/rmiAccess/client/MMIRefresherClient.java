/*
 * Pushes picture data from the server to the remote clients that watch each picture, and tears
 * down watches whose client stops answering. Two static Hashtables keyed by callId hold each
 * watcher's IP and its PictureInfo. refreshData needs the IP entry to reach the client and the
 * PictureInfo entry to count failures or clean up. It calls the client's MMIRefresherService over
 * RMI and resets the failure count whenever the client replies. Errors raise the count until ten
 * in a row clear the picture and drop both entries. restartGetBOBData sends a restart request to
 * the same service and changes no state.
 */
package agency.rmiAccess.client;

import agency.DynamicDataAccess;
import agency.RMIConfig;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

public class MMIRefresherClient
{

    /**
     * 保存参加监听的callId->clientIP对应关系
     */
    private static Hashtable hashClientIP = new Hashtable();
    /**
     * 保存参加监听的callId->PictureInfo对应关系
     */
    private static Hashtable hashPicInfo  = new Hashtable();
    /**
     * 发生了无法处理的异常时清理画面
     *
     * @param aPicInfo
     */
    public static void clearPicture(PictureInfo aPicInfo)
    {
        // Element 0 of the picture vector is overwritten with the byte 4 before the vector is
        // handed on, so the data-access layer receives the changed vector; an empty vector makes
        // set throw.
        aPicInfo.getPictureInformation().set(0, (byte) 4);
        // clearPicture leaves both tables untouched, so callers remove the callId themselves, as
        // refreshData does through removeClientIP.
        DynamicDataAccess.getDynamicDataAccess().clearAndDeregisterBOBRefresher(aPicInfo.getPictureInformation(),
                                                                                aPicInfo.getNodeName());
    }


    /**
     * 将画面数据转发给监听该画面的客户端
     *
     * @param pictureIdentifier
     * @param callId
     *
     * @return
     */
    public static Vector refreshData(Vector pictureIdentifier, String callId)
    {
        Vector refreshData = null;
        // Arguments go in the order the remote method key names them: the Vector, then the callId
        // String.
        Object[] refreshDataObject = new Object[2];
        refreshDataObject[0] = pictureIdentifier;
        refreshDataObject[1] = callId;
        String clientIP = getClientIP(callId);
        // With no registered IP, no remote call is made, nothing is cleaned up and null is
        // returned.
        if (clientIP != null)
        {
            System.out.println(System.currentTimeMillis() + "服务端将数据转发给" + getClientIP(callId) + "的" + callId);
            try
            {
                refreshData = (Vector)ServiceManager.lookupService(clientIP, RMIConfig.getMMI_REFRESHER_PORT(),
                                                                   "MMIRefresherService").invoke(
                        "refreshData_Vector_String", refreshDataObject);
                Boolean isPictureAlive = new Boolean(true);
                // A null or empty reply leaves the flag true and leads to cleanup. Otherwise the
                // flag is the negation of the reply's first element, so only a reply starting with
                // TRUE keeps the picture registered. A non-Boolean first element throws
                // ClassCastException, which the generic catch counts as a failure.
                if (refreshData != null && refreshData.size() > 0)
                {
                    isPictureAlive = !(Boolean)refreshData.get(0);
                }
                PictureInfo reachedPicInfo = (PictureInfo)hashPicInfo.get(callId);
                if (reachedPicInfo != null)
                {
                    // Any answered call resets the consecutive-failure count, even one that then
                    // leads to cleanup; for example, nine failures followed by one reply start the
                    // count again from zero.
                    reachedPicInfo.setCntOutOfTime(0);
                }
                if (isPictureAlive)
                {
                    PictureInfo aPicInfo = (PictureInfo)hashPicInfo.get(callId);
                    if (aPicInfo != null)
                    {
                        System.err.println("画面 " + callId + "  在指定的客户机已不存在，自动进行清理!");
                        clearPicture(aPicInfo);
                        // Removing both entries makes later refreshes for this callId stop at the
                        // null-IP branch.
                        removeClientIP(callId);
                    }
                }
            }
            catch (ServiceNotFoundException e)
            {
                e.printStackTrace();
                PictureInfo aPicInfo = (PictureInfo)hashPicInfo.get(callId);
                if (aPicInfo != null)
                {
                    // Each failed call adds one, and the call that brings the count to 10 clears
                    // the picture and removes the callId. Without a PictureInfo, the failure is
                    // only printed.
                    aPicInfo.setCntOutOfTime(aPicInfo.getCntOutOfTime() + 1);
                    if (aPicInfo.getCntOutOfTime() >= 10)
                    {
                        System.err.println("画面 " + callId + "  已连续10次不可访问，自动进行清理!");
                        clearPicture(aPicInfo);
                        removeClientIP(callId);
                    }
                }
            }
            catch (RemoteException e)
            {
                // Handled exactly like a failed lookup.
                e.printStackTrace();
                PictureInfo aPicInfo = (PictureInfo)hashPicInfo.get(callId);
                if (aPicInfo != null)
                {
                    aPicInfo.setCntOutOfTime(aPicInfo.getCntOutOfTime() + 1);
                    if (aPicInfo.getCntOutOfTime() >= 10)
                    {
                        System.err.println("画面 " + callId + "  已连续10次不可访问，自动进行清理!");
                        clearPicture(aPicInfo);
                        removeClientIP(callId);
                    }
                }
            }catch (Exception e)
            {
                // Any other exception, such as a failed cast of the reply, also counts toward the
                // ten failures.
                e.printStackTrace();
                PictureInfo aPicInfo = (PictureInfo)hashPicInfo.get(callId);
                if (aPicInfo != null)
                {
                    aPicInfo.setCntOutOfTime(aPicInfo.getCntOutOfTime() + 1);
                    if (aPicInfo.getCntOutOfTime() >= 10)
                    {
                        System.err.println("画面 " + callId + "  已连续10次不可访问，自动进行清理!");
                        clearPicture(aPicInfo);
                        removeClientIP(callId);
                    }
                }
            }
        }
        else
        {
            System.err.println("严重错误！！！：画面 " + callId + " 信息丢失且无法自动清理，请重新启动RMI服务! 注意，重启时间间隔建议大于10秒");
        }
        // Returns the client's reply, even one that triggered cleanup, or null when no IP is
        // registered or the call failed.
        return refreshData;
    }

    /**
     * 重启指定callId的画面的数据监听
     *
     * @param callId
     */
    public static void restartGetBOBData(String callId)
    {
        Object[] restartGetBOBDataObject = new Object[1];
        restartGetBOBDataObject[0] = callId;
        String clientIP = getClientIP(callId);
        // Only a registered IP is needed. Failures here are printed but not counted, so a client
        // that never answers restarts is not removed by this method.
        if (clientIP != null)
        {
            try
            {
                System.out.println(System.currentTimeMillis() + "服务端将" + getClientIP(callId) + "的" + callId + "重启");
                // Called only for its effect; the reply is discarded.
                ServiceManager.lookupService(clientIP, RMIConfig.getMMI_REFRESHER_PORT(), "MMIRefresherService").invoke(
                        "restartGetBOBData_String", restartGetBOBDataObject);
            }
            catch (ServiceNotFoundException e)
            {
                e.printStackTrace();
                //先不处理
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                //同上，先不处理
            }
        }
    }

    public static void addClientIP(String callId, String clientIP)
    {
        System.out.println("添加客户IP:" + clientIP + "   callID:" + callId);
        // Replaces any earlier IP for the same callId; Hashtable throws NullPointerException on a
        // null key or value.
        hashClientIP.put(callId, clientIP);
        System.out.println("添加参加监听的IP还有" + hashClientIP);
    }

    public static void removeClientIP(String callId)
    {
        System.out.println("移除客户IP:     callID:" + callId);
        hashClientIP.remove(callId);
        // Keeps the two tables in step by dropping the PictureInfo too; an unknown callId changes
        // nothing.
        removePicInfo(callId);
        System.out.println("移除后参加监听的IP还有" + hashClientIP);
    }

    public static String getClientIP(String callId)
    {
        // Null when the callId is not registered.
        return (String)hashClientIP.get(callId);
    }

    public static void addPicInfo(String callId, PictureInfo aPicInfo)
    {
        // A second registration for the same callId replaces the first, which also discards its
        // failure count.
        hashPicInfo.put(callId, aPicInfo);
    }

    public static PictureInfo getPicInfo(String callId)
    {
        return (PictureInfo)hashPicInfo.get(callId);
    }

    public static void removePicInfo(String callId)
    {
        hashPicInfo.remove(callId);
    }
}
