/*
 * Serves file, picture, set and alarm operations by method-name string. invoke compares the name
 * against each branch in turn, unpacks the positional Object[] parameter array with casts in the
 * order the name lists, and forwards to the matching static FileAccess method. Primitive results
 * are boxed as Integer, Long or Boolean. Several branches change what is sent or returned: file
 * reads come back in a fresh vector, image fetches ship file contents, downloads swap a File for
 * its timestamp, and some client-sent paths are replaced by the server's working directory plus
 * temp/. Branches with no result, and unmatched names, return null.
 */
package agency.rmiAccess.server;

import agency.FileAccess;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

import support.SystemConfig;
import support.interoper.Operate;

public class FileAccessServer implements Operate{

    /**
     * Each name carries the parameter types after the operation (for example
     * SOCKET_OpenSet_Component_String_String_String_String), so every FileAccess overload gets its
     * own branch. A name must match exactly, and a slot holding the wrong type fails with
     * ClassCastException.
     */
    public Serializable invoke(String methodName,Serializable inParam_){
        if(methodName.equals("resetSocketConnectAddress")){
            // Takes no parameters and leaves inParam_ unread. The branch returns null.
            FileAccess.resetSocketConnectAddress();
        }else if(methodName.equals("formatStNameString_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            String stationName = (String)objParam[0];
            // Slot 0 holds the station name, and the formatted string goes back unchanged.
            ret = FileAccess.formatStNameString(stationName);
            return ret;
        }else if(methodName.equals("SOCKET_saveNode_Component_String_String_String_String_String_int_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            // Slot 0 is cast to an AWT Component and passed through as the parent argument, as in
            // the branches below. A null passes the cast unchanged.
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String version = (String)objParam[3];
            String group = (String)objParam[4];
            String color = (String)objParam[5];
            // The page type travels as an Integer and is unboxed, so a null here throws
            // NullPointerException.
            int   pageType = ((Integer)objParam[6]).intValue();
            String shapes = (String)objParam[7];

            // There are eight slots: component, station, set, version, group, color, page type and
            // shapes. This call has no node name or user slot.
            ret = FileAccess.SOCKET_saveNode( parentComponent, stationName, setName, version,  group, color,  pageType, shapes);
            return ret;

        }else if(methodName.equals("SOCKET_TakeIn_Component_String_String_String_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String version = (String)objParam[4];
            String user = (String)objParam[5];
            // Take-in and take-out use the same six-slot layout: component, station, set, node,
            // version and user.
            ret = FileAccess.SOCKET_TakeIn(parentComponent, stationName, setName, nodeName, version,  user);
            return ret;
        }else if(methodName.equals("SOCKET_saveAsNode_Component_String_String_String_String_String_int_String_boolean_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String newNodeName = (String)objParam[4];
            String version = (String)objParam[5];
            int pageType = ((Integer)objParam[6]).intValue();
            String shapes = (String)objParam[7];
            // This overload uses ten slots. Slot 8 is the overwrite flag as a Boolean, and slot 9
            // is the user.
            boolean isOverWrite = ((Boolean)objParam[8]).booleanValue();
            String user = (String)objParam[9];
            return FileAccess.SOCKET_saveAsNode( parentComponent, stationName,setName, nodeName, newNodeName,version,  pageType,shapes,isOverWrite,user);
        }else if(methodName.equals("SOCKET_saveAsNode_Component_String_String_String_String_String_int_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String newNodeName = (String)objParam[4];
            String version = (String)objParam[5];
            int pageType = ((Integer)objParam[6]).intValue();
            String shapes = (String)objParam[7];
            // The eight-slot overload has the same first eight slots as above and calls the
            // shorter FileAccess method without the overwrite flag or the user.
            return FileAccess.SOCKET_saveAsNode( parentComponent, stationName,setName, nodeName, newNodeName,version,  pageType,shapes);
        }else if(methodName.equals("SOCKET_OpenPicture_Component_String_String_String_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String version = (String)objParam[4];
            String user = (String)objParam[5];
            // FileAccess's result goes back as is, as in most branches here, so it has to be
            // Serializable for the reply.
            return FileAccess.SOCKET_OpenPicture( parentComponent, stationName, setName, nodeName, version, user);
        }else if(methodName.equals("SOCKET_TakeOut_Component_String_String_String_String_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String version = (String)objParam[4];
            String user = (String)objParam[5];
            return FileAccess.SOCKET_TakeOut( parentComponent, stationName,setName, nodeName, version, user);
        }else if(methodName.equals("SOCKET_DisplayAllSet_Component_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String version = (String)objParam[2];
            // There are three slots: component, station and version.
            return FileAccess.SOCKET_DisplayAllSet(parentComponent,stationName, version);
        }else if(methodName.equals("SOCKET_DisplayImage_Component_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String imgFileName = (String)objParam[1];
            // Slot 1 is an image file name. The image-fetch branch below reuses the same call to
            // list the names it ships.
            return FileAccess.SOCKET_DisplayImage( parentComponent,imgFileName );
        }else if(methodName.equals("SOCKET_getAllSetNames_Component_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String version = (String)objParam[2];
            return FileAccess.SOCKET_getAllSetNames(parentComponent, stationName, version);
        }else if(methodName.equals("SOCKET_OpenSet_Component_String_String_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String version = (String)objParam[3];
            String user  = (String)objParam[4];
            // There are five slots, with the user last.
            return FileAccess.SOCKET_OpenSet( parentComponent, stationName, setName, version, user);
        }else if(methodName.equals("SOCKET_DeleteNode_Component_String_String_String_String_String")){
           Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String   stationName     = (String)objParam[1];
            String setName  = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String version  = (String)objParam[4];
            String user     = (String)objParam[5];
            // There are six slots: component, station, set, node, version and user.
            return FileAccess.SOCKET_DeleteNode(parentComponent,stationName,setName,nodeName,version,user);
        }else if(methodName.equals("SOCKET_openImage_Component_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String imageURL = (String)objParam[2];
            // Slot 2 is an image URL string, passed along unchanged.
            return FileAccess.SOCKET_openImage(parentComponent,stationName,imageURL);
        }else if(methodName.equals("SOCKET_OpenBrowserPicture_Component_String_String_String_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String version = (String)objParam[4];
            String user = (String)objParam[5];
            return FileAccess.SOCKET_OpenBrowserPicture(parentComponent,stationName,setName,nodeName,version,user);

        }else if(methodName.equals("SOCKET_OpenBrowserPicture_Component_String_String_String_String_String_Long")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String version = (String)objParam[4];
            String user = (String)objParam[5];
            // The timestamp arrives as a Long in slot 6 and is unboxed for the long parameter, so
            // a null throws NullPointerException.
            Long timestamp = (Long)objParam[6];
            return FileAccess.SOCKET_OpenBrowserPicture(parentComponent,stationName,setName,nodeName,version,user,timestamp.longValue());

        }else if(methodName.equals("SOCKET_OpenBrowserPicture_Component_String_String_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            // This five-slot form has no set name, so slot 2 is the node name and the slots after
            // it shift down by one compared with the six-slot forms above.
            String nodeName = (String)objParam[2];
            String version = (String)objParam[3];
            String user = (String)objParam[4];
            return FileAccess.SOCKET_OpenBrowserPicture(parentComponent,stationName,nodeName,version,user);
        }else if(methodName.equals("SOCKET_DeleteDir_Component_String_String_String_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            // There is no version slot here, so slot 4 is the user.
            String user = (String)objParam[4];
            return FileAccess.SOCKET_DeleteDir( parentComponent,stationName,setName,nodeName,user);
        }else if(methodName.equals("SOCKET_OpenSetNormal_Component_String_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String version = (String)objParam[3];
            // Like OpenSet but without the user slot.
            return FileAccess.SOCKET_OpenSetNormal(parentComponent,stationName,setName,version);
        }else if(methodName.equals("SOCKET_getVersion_Component_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            // The primitive boolean is boxed to Boolean for the Serializable return.
            boolean b = FileAccess.SOCKET_getVersion( parentComponent, stationName);
            return new Boolean(b);
        }else if(methodName.equals("SOCKET_VersionControl_Component_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String   stationName     = (String)objParam[1];
            String   version      = (String)objParam[2];
            // VersionControl gives the caller nothing back, and the branch falls through to the
            // final return null.
            FileAccess.SOCKET_VersionControl(parentComponent,stationName,version);
        }else if(methodName.equals("SOCKET_readFile_Component_Vector_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            // the lines read go back, for the client to add to its own vector
            Vector   vt = new Vector();
            // Slot 1, the client's vector, is not read. Slot 2 supplies the station name, and the
            // lines FileAccess adds to vt are the reply.
            FileAccess.SOCKET_readFile(parentComponent,vt,(String)objParam[2]);
            return vt;
        }else if(methodName.equals("SOCKET_writeFile_Component_Vector_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            Vector   vt = (Vector)objParam[1];
            String stationName = (String)objParam[2];
            // The write returns null, so the caller gets no success flag.
            FileAccess.SOCKET_writeFile(parentComponent,vt,stationName);
        }else if(methodName.equals("SOCKET_get_ALL_SET_TYPE_Component_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            // Only the component and the station in slot 1 are read, and the same is true of the
            // next branch.
            return FileAccess.SOCKET_get_ALL_SET_TYPE(parentComponent,stationName);
        }else if(methodName.equals("SOCKET_get_ALL_TYPE_Component_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            String stationName = (String)objParam[1];
            return FileAccess.SOCKET_get_ALL_TYPE(parentComponent,stationName);
        }else if(methodName.equals("SOCKET_getImages_Component_Vector_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component parentComponent = (Component)objParam[0];
            Vector alist = (Vector)objParam[1];
            // the images are brought up to date in the server's own folder, then sent whole to the
            // client for its folder: name, time, content
            String stationName = SystemConfig.getSystemWorkingDir() + "temp/";
            String imagePath = (String)objParam[3];
            // The images in alist are fetched into that folder first, so the files read below are
            // on local disk before their bytes are taken.
            FileAccess.SOCKET_getImages(parentComponent,alist,stationName,imagePath);
            Vector ret = new Vector();
            // The names to send come from DisplayImage for imagePath, not from alist, so the reply
            // covers exactly what that call reports.
            Vector names = FileAccess.SOCKET_DisplayImage(parentComponent,imagePath);
            try {
                for (int i = 0; i < names.size(); i++) {
                    File file = new File(stationName + names.get(i));
                    // Each entry is a three-element Object[]: the name, lastModified as a Long (0
                    // when the file is missing, per File.lastModified) and the whole file as
                    // bytes. For a name a.png, the file read is the working directory plus
                    // temp/a.png.
                    ret.add(new Object[] {names.get(i), new Long(file.lastModified()), FileUtils.readFileToByteArray(file)});
                }
            } catch (IOException e) {
                // An IOException stops the loop. Entries built before it are still returned, and
                // the remaining images are dropped.
                e.printStackTrace();
            }
            return ret;
        }else if(methodName.equals("SOCKET_getAlarmFile_Component_String_String_String_String_String_String_String_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component      fatherJFrame = (Component)objParam[0];
            String         stationName  = (String)objParam[1];
            String         strTime      = (String)objParam[2];
            String         endTime      = (String)objParam[3];
            String         setName      = (String)objParam[4];
            String         LevelName    = (String)objParam[5];
            String         TypeName     = (String)objParam[6];
            String         regionName   = (String)objParam[7];
            String         stateName    = (String)objParam[8];
            String         username     = (String)objParam[9];

            // After the component come nine strings: station, start time, end time, set, level,
            // type, region, state and user, passed in that order.
            return FileAccess.SOCKET_getAlarmFile(fatherJFrame, stationName, strTime,  endTime,  setName,  LevelName,  TypeName,  regionName,  stateName,  username);
        }else if(methodName.equals("SOCKET_SoeHisCommand_Component_String_String_int_int_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component      fatherJFrame = (Component)objParam[0];
            String         stationName  = (String)objParam[1];
            String         setName      = (String)objParam[2];
            // The command argument and the count stay boxed as Integer when they are handed to
            // FileAccess.
            Integer        commandArg   = (Integer)objParam[3];
            Integer        count        = (Integer)objParam[4];
            String         userName     = (String)objParam[5];

            return FileAccess.SOCKET_SoeHisCommand(fatherJFrame, stationName, setName, commandArg, count, userName);
        }else if(methodName.equals("SOCKET_get_pic_time_Component_String_String_String")){
            long ret = -1;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String nodeName = (String)objParam[2];
            String user = (String)objParam[3];
            ret = FileAccess.SOCKET_get_pic_time(fatherJFrame,stationName,nodeName,user);
            // The picture time comes back as a primitive long and is boxed to Long.
            return new Long(ret);
        }else if(methodName.equals("SOCKET_get_station_name_Component_String_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String password  =( String)objParam[1];
            String nodeName = (String)objParam[2];
            // Slot 1 is passed as FileAccess's second argument, and slot 2 as the node name.
            ret = FileAccess.SOCKET_get_station_name(fatherJFrame,password,nodeName);
            return ret;
        }else if(methodName.equals("SOCKET_DisplayStName_Component_String_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String version = (String)objParam[3];
            // Structure lookups, here and in the next branch, share the layout component, station,
            // set and version, and return FileAccess's vector.
            ret = FileAccess.SOCKET_DisplayStName(fatherJFrame,stationName,setName,version);
            return ret;
        }else if(methodName.equals("SOCKET_getSetSturctRawData_Component_String_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            String version = (String)objParam[3];
            ret = FileAccess.SOCKET_getSetSturctRawData(fatherJFrame,stationName,setName,version);
            return ret;
        }else if(methodName.equals("SOCKET_deleteFile_Component_String_String_String_String_String_int_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            String fileName = (String)objParam[3];
            String topath  = (String)objParam[4];
            String frompath = (String)objParam[5];
            String user = (String)objParam[6];
            // Slots 4 and 5 carry the to and from paths, and slot 6 the user. The boolean result
            // is boxed.
            ret = new Boolean(FileAccess.SOCKET_deleteFile(fatherJFrame,stationName,setName,fileName,topath,frompath,user));
            return ret;
        }else if(methodName.equals("SOCKET_deleteSubSet_Component_String_String_String_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            String subsetName = (String)objParam[3];
            String user  = (String)objParam[4];
            // The subset name is in slot 3 and the user in slot 4. Creating a subset below uses
            // the same layout.
            ret = new Boolean(FileAccess.SOCKET_deleteSubSet(fatherJFrame,stationName,setName,subsetName,user));

            return ret;
        }else if(methodName.equals("SOCKET_DeleteSet_Component_String_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            // Deleting a whole set takes no user slot.
            ret = new Boolean(FileAccess.SOCKET_DeleteSet(fatherJFrame,stationName,setName));
            return ret;
        }else if(methodName.equals("SOCKET_CreateSubSet_Component_String_String_String_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            String subsetName = (String)objParam[3];
            String user  = (String)objParam[4];
            ret = new Boolean(FileAccess.SOCKET_CreateSubSet(fatherJFrame,stationName,setName,subsetName,user));
            return ret;
        }else if(methodName.equals("SOCKET_CreateSet_Component_String_String_String_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            String user  = (String)objParam[3];
            // Station, set and user fill slots 1 to 3.
            ret = new Boolean(FileAccess.SOCKET_CreateSet(fatherJFrame,stationName,setName,user));
            return ret;
        }else if(methodName.equals("SOCKET_saveAs_Component_String_String_String_String_byte[]_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Component fatherJFrame = (Component)objParam[0];
            String stationName  = (String)objParam[1];
            String setName = (String)objParam[2];
            String fileName = (String)objParam[3];
            String newFileName  = (String)objParam[4];
            // The file content arrives as a byte[] in slot 5, beside the old and new file names.
            byte[] fileData  = (byte[])objParam[5];
            String user = (String)objParam[6];
            ret = new Boolean(FileAccess.SOCKET_saveAs(fatherJFrame,stationName,setName,fileName,newFileName,fileData,user));

            return ret;
        }else if(methodName.equals("SOCKET_displaySet_Component_String_String")){
            boolean ret = false;
            Object[] objParam = (Object[])inParam_;
            Component component = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            return FileAccess.SOCKET_displaySet(component,stationName,setName);
        }else if(methodName.equals("SOCKET_CopyNode_Component_String_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component component = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String nodeName = (String)objParam[2];
            String user = (String)objParam[3];
            // There is no set or version slot here: the order is component, station, node and
            // user.
            return FileAccess.SOCKET_CopyNode(component,stationName,nodeName,user);
        }else if(methodName.equals("SOCKET_modifyPicStationName_Component_String_String_String_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component component = (Component)objParam[0];
            String stationName = (String)objParam[1];

            String picN = (String)objParam[2];
            String newStName = (String)objParam[3];
            String oldStName = (String)objParam[4];
            String user = (String)objParam[5];
            // Slot 1 is the station passed first, slot 2 names the picture, and slots 3 and 4
            // carry its new and old station names.
            return new Boolean(FileAccess.SOCKET_modifyPicStationName(component,stationName,picN,newStName,oldStName,user));
        } else if(methodName.equals("SOCKET_readFile_Component_String_String_String_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component component = (Component)objParam[0];
            String backupStationName = (String)objParam[1];
            String nodeName = (String)objParam[2];
            // Slot 3 is not read. The server's working directory plus temp/ goes to FileAccess in
            // its place.
            String fileName = SystemConfig.getSystemWorkingDir() + "temp/";
            String user = (String)objParam[4];
            String connectPicStName = (String)objParam[5];
            // FileAccess must return a non-null vector with at least one element, because element
            // 0 is overwritten below.
            Vector retVec = FileAccess.SOCKET_readFile(component,backupStationName,nodeName,fileName,user,connectPicStName);
            //make sure the first element's value equals NULL to minimize the memory has being used.
            retVec.setElementAt(null, 0);
            return retVec;
        }else if(methodName.equals("SOCKET_get_file_time_String_String_String")){
            Object[] objParam = (Object[])inParam_;
            String userName = (String)objParam[0];
            String backupStationName = (String)objParam[1];
            String realStName = (String)objParam[2];
            // This branch has no Component slot, so all three slots are strings: user, backup
            // station and real station.
            return FileAccess.SOCKET_get_file_time(userName,backupStationName,realStName);
        }else if(methodName.equals("getPushTable_Option_SwithArea")){
            // Takes no parameters, and the int option is boxed to Integer.
            int ret = FileAccess.getPushTable_Option_SwithArea();
            return new Integer(ret);
        }else if(methodName.equals("SOCKET_DOWNLOAD_PIC_Component_String_String_String_String_String_String_String")){
            Object[] objParam = (Object[])inParam_;
            Component component = (Component)objParam[0];
            String stName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String fileName = (String)objParam[4];
            String user = (String)objParam[5];
            // Slot 6 is not read. The download root is the server's temp folder instead.
            String rootPath    = SystemConfig.getSystemWorkingDir() + "temp/";
            String curStation = (String)objParam[7];
            // Element 0 of the returned vector must be a File. It is swapped below for its Long
            // lastModified, so the File object itself is not sent back, and a missing file gives
            // 0.
            Vector retVec = FileAccess.SOCKET_DOWNLOAD_PIC(component,stName,setName,nodeName,fileName,user,rootPath,curStation);
            // the file's time, which the client gives its own copy
            retVec.setElementAt(new Long(((File)retVec.get(0)).lastModified()), 0);
            return retVec;
        }else if(methodName.equals("SOCKET_PIC_COMPARE_Component_String_String_String_String_String_Long_Long")){
            Object[] objParam = (Object[])inParam_;
            Component component = (Component)objParam[0];
            String stationName = (String)objParam[1];
            String setName = (String)objParam[2];
            String nodeName = (String)objParam[3];
            String verstion = (String)objParam[4];
            String user = (String)objParam[5];
            Long ts1  =  (Long)objParam[6];
            Long ts2  = (Long)objParam[7];
            // Both timestamps are passed still boxed as Long.
            boolean ret = FileAccess.SOCKET_PIC_COMPARE(component,stationName,setName,nodeName,verstion,user,ts1,ts2);
            return new Boolean(ret);
        }

        // Unmatched names, and the branches above that produce no result, end here with null.
        return null;
    }
}
