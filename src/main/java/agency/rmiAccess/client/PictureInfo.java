/*
 * Holds one watched picture's registration: the picture vector, node name, client IP, call ID and
 * the count of consecutive failed refreshes that MMIRefresherClient uses to decide cleanup.
 */
package agency.rmiAccess.client;

import java.util.Vector;

public class PictureInfo
{

    /**
     * The same vector object that clearPicture modifies in place and passes to deregistration.
     */
    Vector pictureInformation = null;
    String nodeName           = null;
    String clientIP           = null;
    String callID             = null;
    long   cntOutOfTime       = 0;    //连续不可访问的次数

    /**
     * The failure count always starts at zero; MMIRefresherClient resets or increments it on each
     * refresh.
     */
    public PictureInfo(Vector aPictureInformation, String aNodeName, String aClientIP, String aCallID)
    {
        pictureInformation = aPictureInformation;
        nodeName = aNodeName;
        clientIP = aClientIP;
        callID = aCallID;
    }

    public String getCallID()
    {
        return callID;
    }

    public void setCallID(String callID)
    {
        this.callID = callID;
    }

    public String getClientIP()
    {
        return clientIP;
    }

    public void setClientIP(String clientIP)
    {
        this.clientIP = clientIP;
    }

    public String getNodeName()
    {
        return nodeName;
    }

    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public Vector getPictureInformation()
    {
        return pictureInformation;
    }

    public void setPictureInformation(Vector pictureInformation)
    {
        this.pictureInformation = pictureInformation;
    }

    public long getCntOutOfTime()
    {
        return cntOutOfTime;
    }

    public void setCntOutOfTime(long cntOutOfTime)
    {
        this.cntOutOfTime = cntOutOfTime;
    }
}
