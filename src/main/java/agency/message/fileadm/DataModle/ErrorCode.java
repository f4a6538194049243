package agency.message.fileadm.DataModle;

/**
 * Error code
 *
 */

public class ErrorCode {

  //Network IO  error code
  //connection error
  public static final int NO_CONNECTION_ERROR=1001;
  //can't write outputStram
  public static final int NO_SEND_ERROR=1002;
  //no receive message error
  public static final int NO_RECEIVE_ERROR=1003;
  //no recevice info error
  public static final int NO_RECINFO_ERROR=1004;
  //receive invalid length message
  public static final int RECEIVE_MSG_LENGTH_ERROR=1005;
  //content of the received file conflict the select
  public static final int FILE_CONTENT_CONFLICT_ERROR=1006;
  //if file length too large
  public static final int NO_MEMORY_SPACE_ERROR=1007;
  //can't write to outputstream
   public static final int WRITE_OUTPUTSTREAM_ERROR=1008;

   //File operation error code
   //the file is busy
   public static final int FILE_IS_LOCKED=1050;
   //the file is exist
   public static final int FILE_IS_EXIST=1051;
   //write the file error
   public static final int WRITE_FILE_ERROR=1052;
   //can't create a dir
   public static final int CREATE_DIRECTORY_FAILED=1053;
   //can't delete the directory
   public static final int DELETE_DIRECTORY_FAILED=1054;
   //can't get file state
   public static final int STAT_ERROR=1055;
   //can't open the dir
   public static final int OPEN_DIR_ERROR=1057;
   /**
    * Network codes run from 1001 to 1008 and file codes from 1050 to 1062. No constant here uses
    * 1056.
    */
   public static final int NAME_ERROR=1058;
    //open the file error
   public static final int OPEN_FILE_ERROR=1059;
   public static final int NOT_FOUND_FILE_ERROR=1060;
    //remove the file error
   public static final int REMOVE_FILE_ERROR=1061;
    //copy the file error
   public static final int COPY_FILE_ERROR=1062;
}
