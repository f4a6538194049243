package agency.message.fileadm.DataModle;

/*
This class encapsulate information when the file is locked
 */
public class LockInfo {

    /**
     * The fields stay null until init runs. InfoFile calls it on the LockInfo it creates, but a
     * LockInfo made with new alone returns null host and user.
     */
    public void init(){
    lockHost="";
    lockUser="";
    lockTime=0;
   }
   //users who lock the file
   private String lockUser;
   //the host computer who lock the file
   private String lockHost;
   //the time when the file was locked
   private int   lockTime;

   //get/set member var functions
    public String getLockHost() {
        return lockHost;
    }

    public void setLockHost(String lockHost) {
        this.lockHost = lockHost;
    }

    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }

    public String getLockUser() {
        return lockUser;
    }

    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }
}
