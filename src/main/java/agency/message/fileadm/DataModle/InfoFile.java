/*
 * Carries one file's or directory's properties, its lock details and a list of child entries, and
 * renders them as text. The constructor calls init, which sets every field to an empty string,
 * zero or false and resets the held LockInfo in place. toString prints this entry's fields and
 * lock data, then one indented block for each element of fileInfoList, each element cast to
 * InfoFile.
 */
package agency.message.fileadm.DataModle;

import java.util.Vector;

/*
This class encapsulate all properties of the file
 */
public class InfoFile {

  //****************
  //vars of class
  //****************
  private String fileName;
  private String pathName;
  private boolean isDir;
  /**
   * Child entries; toString casts every element to InfoFile, so an element of any other type makes
   * toString throw ClassCastException.
   */
  private Vector   fileInfoList=new Vector();
  private long createDate;
  private long version;
  private long size;
  private boolean isLocked;
  private LockInfo lockInfo=new LockInfo();


   //constructor of the class
   public InfoFile(){
     init();
   }

   /**
    * Clears the current list and the current LockInfo object instead of making new ones, so a list
    * or lock object handed in through the setters is emptied as well.
    */
   public void init(){
    fileName="";
    pathName="";
    isDir=false;
    fileInfoList.clear();
    createDate=0;
    version=0;
    size=0;
    isLocked=false;
    lockInfo.init();
   }

  //get/set functions
    public LockInfo getLockInfo() {
        return lockInfo;
    }

    public void setLockInfo(LockInfo lockInfo) {
        this.lockInfo = lockInfo;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }


   public String getFileName() {
    return fileName;
   }

   public void setFileName(String fileName) {
    this.fileName = fileName;
   }

   public long getCreateDate() {
    return createDate;
   }

   public void setCreateDate(long createDate) {
    this.createDate = createDate;
   }

   public Vector  getFileInfoList() {
    return fileInfoList;
   }

   public void setFileInfoList(Vector fileInfoList) {
    this.fileInfoList = fileInfoList;
   }

   public boolean getIsDir() {
    return isDir;
   }

   public void setIsDir(boolean isDir) {
    this.isDir = isDir;
   }

   public String getPathName() {
     return pathName;
   }

   public void setPathName(String pathName) {
    this.pathName = pathName;
   }

   public long getSize() {
    return size;
   }

   public void setSize(long size) {
    this.size = size;
   }

   public long getVersion() {
    return version;
   }

   public void setVersion(long version) {
    this.version = version;
   }

   //print all member vars string representation
   public String toString() {
    // The labels differ from the field names (dirname for pathName, and host_name, user_name and
    // lock_time taken from LockInfo), and is_dir is printed for children only.
    String s="filename="+fileName+"\n"
                  +"dirname="+pathName+"\n"
                  +"createDate="+createDate+"\n"
                  +"version="+version+"\n"
                  +"size="+size+"\n"
                  +"isLocked="+isLocked+"\n"
                  +"host_name="+lockInfo.getLockHost()+"\n"
                  +"user_name="+lockInfo.getLockUser()+"\n"
                  +"lock_time="+lockInfo.getLockTime()+"\n"
                  +"child info{"+"\n";
    // Children are printed one level deep: a child's own fileInfoList is not walked. With an empty
    // list the text ends with "child info{", a newline and "}".
    for(int i=0;i<fileInfoList.size();i++)
    {
        InfoFile inf=(InfoFile)fileInfoList.elementAt(i);
         String space="     ";
         s=s         +space+"------------------------"+"\n"
            +space+"filename="+inf.getFileName()+"\n"
            +space+"dirname="+inf.getPathName()+"\n"
            +space+"create_date="+inf.getCreateDate()+"\n"
            +space+"version="+inf.getVersion()+"\n"
            +space+"size="+inf.getSize()+"\n"
            +space+"is_dir="+inf.getIsDir()+"\n"
            +space+"locked="+inf.isLocked()+"\n"
            +space+"host_name="+inf.getLockInfo().getLockHost()+"\n"
            +space+"user_name="+inf.getLockInfo().getLockUser()+"\n"
            +space+"lock_time="+inf.getLockInfo().getLockTime()+"\n";

    }
    s+="}"  ;
    return s;
   }
 }
