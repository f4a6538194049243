/*
 * Holds the tag strings for the XML messages the client sends to and receives from the file
 * server. Each element has an opening constant and a closing constant with the _E suffix that adds
 * a slash after the opening bracket. A few more constants give bare element names without angle
 * brackets. The class declares constants only and has no behaviour.
 */
package agency.message.fileadm.DataModle;

/**
 * image xml message which client send and receive from server.
 * the server also construct message base on it
 *
 */
public class XML_NAME {
    //common
    public static final String OPERATE_TYPE="<operate_type>";
    public static final String OPERATE_TYPE_E="</operate_type>";
    public static final String FILE_NAME="<file_name>";
    public static final String FILE_NAME_E="</file_name>";
    public static final String DIR_NAME="<dir_name>";
    public static final String DIR_NAME_E="</dir_name>";
    public static final String NEW_FILE_NAME="<new_file_name>";
    public static final String NEW_FILE_NAME_E="</new_file_name>";
    public static final String CREATE_DATE="<create_date>";
    public static final String CREATE_DATE_E="</create_date>";
    //kernl XML layer
    public static final String XML="<XML>";
    public static final String XML_E="</XML>";
    public static final String RESULT="<result>";
    public static final String RESULT_E="</result>";
    public static final String REASON_CODE="<reason_code>";
    public static final String REASON_CODE_E="</reason_code>";
    public static final String REASON_STRING="<reason_string>";
    public static final String REASON_STRING_E="</reason_string>";
    //send information of the file
    public static final String CHILD_LIST="<Child_list>";
    /**
     * Child_list and File_Info are capitalised while the other tags are lower case; XML names are
     * case-sensitive, so these must be matched exactly as written.
     */
    public static final String CHILD_LIST_E="</Child_list>";
    //receive information of the file
    public static final String FILE_INFO="<File_Info>";
    public static final String FILE_INFO_E="</File_Info>";
    public static final String IS_DIR="<is_dir>";
    public static final String IS_DIR_E="</is_dir>";
    public static final String VERSION="<version>";
    public static final String VERSION_E="</version>";
    public static final String SIZE="<size>";
    public static final String SIZE_E="</size>";
    public static final String IS_LOCKED="<is_locked>";
    public static final String IS_LOCKED_E="</is_locked>";
    public static final String USER_NAME="<user_name>";
    public static final String USER_NAME_E="</user_name>";
    public static final String HOST_NAME="<host_name>";
    public static final String HOST_NAME_E="</host_name>";
    public static final String LOCK_TIME="<lock_time>";
    public static final String LOCK_TIME_E="</lock_time>";
    /**
     * The constant name and the tag text differ here: RELEASE and RELEASE_E stand for the option
     * element.
     */
    public static final String RELEASE="<option>";
    public static final String RELEASE_E="</option>";

  //string name
    public static final String  FILE_INFO_STR="File_Info";
    /**
     * Each bare name equals the text inside the brackets of a tag constant, for example
     * FILE_INFO_STR is File_Info from FILE_INFO.
     */
    public static final String FILE_NAME_STR="file_name";
    public static final String IS_LOCKED_STR="is_locked";
    public static final String USER_NAME_STR="user_name";
    public static final String HOST_NAME_STR="host_name";
    public static final String LOCK_TIME_STR="lock_time";

}
