/*
 * Acts as a static client for a remote file service named "FileAccessServer", at the host and port
 * fetched from RMIConfig on every call. Most methods copy their parameters into an Object array in
 * declared order and pass it to invoke with a key string made of the operation name and its
 * parameter type names. They then cast the reply to the return type. Each method catches
 * ServiceNotFoundException and RemoteException, prints them and falls back to a default such as
 * null, false or -1. No state is kept between calls. The methods getImages, the six-argument
 * SOCKET_readFile and SOCKET_DOWNLOAD_PIC also write reply bytes to local files.
 */
package agency.rmiAccess.client;

import agency.RMIConfig;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

public class FileAccessClient
{
	/**
	 * Sends no argument array and discards any reply; a failed lookup or call is only printed, so
	 * the caller cannot tell whether the reset took place.
	 */
	public static void resetSocketConnectAddress()
	{
		try
		{
			// The service is looked up again on each call rather than held in a field, so every
			// method here pays for a lookup before its invoke.
			ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("resetSocketConnectAddress", null);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The formatting is done remotely; the result is null when the lookup or call fails, so
	 * callers must be ready for null as well as a formatted name.
	 */
	public static String formatStNameString(String stName)
	{
		String result = null;
		Object[] arg = new Object[1];
		arg[0] = stName;
		try
		{
			// The key is the operation name plus the type of its one argument, matching the
			// one-element array.
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("formatStNameString_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Positions in arg follow the parameter list and the type list in the key; swapping two String
	 * slots would still compile but send each value under the wrong position.
	 */
	public static String SOCKET_saveNode(Component owner, String ip_addr, String path, String file_name, String file_type, String node_name, int ANLGnum, String station_name)
	{
		String result = null;
		Object[] arg = new Object[8];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = node_name;
		// ANLGnum is boxed as an Integer because an Object array cannot hold an int, though the
		// key still spells the type as int.
		arg[6] = new Integer(ANLGnum);
		arg[7] = station_name;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_saveNode_Component_String_String_String_String_String_int_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Takes the same six positions as SOCKET_TakeOut and SOCKET_DeleteNode; only the key differs.
	 * It returns the reply string, or null on failure.
	 */
	public static String SOCKET_TakeIn(Component owner, String ip_addr, String path, String file_name, String file_type, String time)
	{
		String result = null;
		Object[] arg = new Object[6];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = time;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_TakeIn_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * This overload adds is_new_station and newName in slots 8 and 9. Its key ends in
	 * _boolean_String, which is the only thing besides array length that sets it apart from the
	 * eight-argument overload.
	 */
	public static String SOCKET_saveAsNode(Component owner, String ip_addr, String path, String file_name, String file_type, String node_name, int ANLGnum, String station_name, boolean is_new_station, String newName)
	{
		String result = null;
		Object[] arg = new Object[10];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = node_name;
		arg[6] = new Integer(ANLGnum);
		arg[7] = station_name;
		// The boolean is boxed for the Object array, as the int is in slot 6.
		arg[8] = new Boolean(is_new_station);
		arg[9] = newName;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_saveAsNode_Component_String_String_String_String_String_int_String_boolean_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Uses the same first eight slots as the ten-argument overload, with a key that stops at
	 * station_name.
	 */
	public static String SOCKET_saveAsNode(Component owner, String ip_addr, String path, String file_name, String file_type, String node_name, int ANLGnum, String station_name)
	{
		String result = null;
		Object[] arg = new Object[8];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = node_name;
		arg[6] = new Integer(ANLGnum);
		arg[7] = station_name;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_saveAsNode_Component_String_String_String_String_String_int_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * A static synchronized method locks on FileAccessClient.class. Calls to it therefore wait for
	 * the other six synchronized methods here, while unsynchronized methods run alongside it.
	 */
	synchronized public static Vector SOCKET_OpenPicture(Component owner, String ip_addr, String path, String file_name, String file_type, String pic_time)
	{
		// Stays null when the lookup or call fails, and the method returns it unchanged.
		Vector result = null;
		Object[] arg = new Object[6];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = pic_time;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_OpenPicture_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Has the same argument layout as SOCKET_TakeIn; only the operation key differs.
	 */
	public static String SOCKET_TakeOut(Component owner, String ip_addr, String path, String file_name, String file_type, String time)
	{
		String result = null;
		Object[] arg = new Object[6];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = time;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_TakeOut_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends only the owner, the address and a path, and returns the reply Vector or null.
	 */
	public static Vector SOCKET_DisplayAllSet(Component owner, String ip_addr, String path)
	{
		Vector result = null;
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DisplayAllSet_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends just the owner and address; the reply Vector is returned as is, or null on failure.
	 */
	public static Vector SOCKET_DisplayImage(Component owner, String ip_addr)
	{
		Vector result = null;
		Object[] arg = new Object[2];
		arg[0] = owner;
		arg[1] = ip_addr;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DisplayImage_Component_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * A null result also comes from a failed lookup or call, so null cannot be read as meaning no
	 * set names.
	 */
	public static Hashtable SOCKET_getAllSetNames(Component owner, String ip_addr, String path)
	{
		Hashtable result = null;
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		try
		{
			result = (Hashtable) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_getAllSetNames_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Unlike SOCKET_OpenSetNormal, the reply is cast to a tree node. A reply of another type would
	 * throw ClassCastException, which is not among the caught exceptions.
	 */
	public static DefaultMutableTreeNode SOCKET_OpenSet(Component owner, String ip_addr, String path, String set_name, String local_name)
	{
		DefaultMutableTreeNode result = null;
		Object[] arg = new Object[5];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = set_name;
		arg[4] = local_name;
		try
		{
			result = (DefaultMutableTreeNode) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_OpenSet_Component_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Six arguments with time in slot 5; the reply string is returned, or null when the lookup or
	 * call fails.
	 */
	public static String SOCKET_DeleteNode(Component owner, String ip_addr, String path, String file_name, String file_type, String time)
	{
		String result = null;
		Object[] arg = new Object[6];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = time;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DeleteNode_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the raw bytes of the reply, or null on failure; no local file is written here.
	 */
	public static byte[] SOCKET_openImage(Component owner, String ip_addr, String path)
	{
		byte[] result = null;
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		try
		{
			result = (byte[]) (byte[]) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_openImage_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Synchronized like SOCKET_OpenPicture; sq_num takes slot 5 where that method puts pic_time.
	 */
	synchronized public static Vector SOCKET_OpenBrowserPicture(Component owner, String ip_addr, String path, String file_name, String file_type, String sq_num)
	{
		Vector result = null;
		Object[] arg = new Object[6];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = sq_num;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_OpenBrowserPicture_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * This overload adds nano as slot 6, boxed as a Long, and its key ends in _Long to match.
	 */
	synchronized public static Vector SOCKET_OpenBrowserPicture(Component owner, String ip_addr, String path, String file_name, String file_type, String sq_num, long nano)
	{
		Vector result = null;
		Object[] arg = new Object[7];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = sq_num;
		arg[6] = new Long(nano);
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_OpenBrowserPicture_Component_String_String_String_String_String_Long", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Five arguments, with no time value; the reply string or null is returned.
	 */
	public static String SOCKET_DeleteDir(Component owner, String ip_addr, String path, String file_name, String file_type)
	{
		String result = null;
		Object[] arg = new Object[5];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DeleteDir_Component_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same call shape as SOCKET_OpenSet minus local_name, but the reply is taken as a Vector.
	 */
	public static Vector SOCKET_OpenSetNormal(Component owner, String ip_addr, String path, String set_name)
	{
		Vector result = null;
		Object[] arg = new Object[4];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = set_name;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_OpenSetNormal_Component_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The Boolean reply is unboxed. Because the default is false, false is returned both for a
	 * negative answer and for a failed lookup or call.
	 */
	public static boolean SOCKET_getVersion(Component owner, String ID)
	{
		boolean result = false;
		Object[] arg = new Object[2];
		arg[0] = owner;
		arg[1] = ID;
		try
		{
			result = ((Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_getVersion_Component_String", arg)).booleanValue();
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Ignores the reply, and failures are only printed, so the caller gets no sign of success.
	 */
	public static void SOCKET_VersionControl(Component Owner, String IP_Address, String Path)
	{
		Object[] arg = new Object[3];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = Path;
		try
		{
			ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_VersionControl_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Adds the lines the server read to the data vector. The key differs from the six-argument
	 * SOCKET_readFile by its parameter types, which keeps the two overloads apart on the server.
	 */
	public static void SOCKET_readFile(Component owner, Vector dbm_data, String stc_addr)
	{
		// dbm_data travels to the server as slot 1 and also receives the reply.
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = dbm_data;
		arg[2] = stc_addr;
		try
		{
			// addAll appends after any entries dbm_data already holds. A failed lookup or call
			// throws before addAll, so dbm_data is then left untouched.
			dbm_data.addAll((Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_readFile_Component_Vector_String", arg));
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends dbm_data and ignores any reply; the caller's vector is not changed by this method.
	 */
	public static void SOCKET_writeFile(Component owner, Vector dbm_data, String stc_addr)
	{
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = dbm_data;
		arg[2] = stc_addr;
		try
		{
			ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_writeFile_Component_Vector_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the reply Vector, or null when the lookup or call fails.
	 */
	public static Vector SOCKET_get_ALL_SET_TYPE(Component owner, String ip_addr)
	{
		Vector result = null;
		Object[] arg = new Object[2];
		arg[0] = owner;
		arg[1] = ip_addr;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_get_ALL_SET_TYPE_Component_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends owner and address only, and returns the reply Vector or null.
	 */
	public static Vector SOCKET_get_ALL_TYPE(Component owner, String ip_addr)
	{
		Vector result = null;
		Object[] arg = new Object[2];
		arg[0] = owner;
		arg[1] = ip_addr;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_get_ALL_TYPE_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * vImage is sent in slot 1 but nothing is added to it here; the images reach the caller only
	 * as files written below.
	 */
	public static void SOCKET_getImages(Component owner, Vector vImage, String ip_addr, String type)
	{
		Object[] arg = new Object[4];
		arg[0] = owner;
		arg[1] = vImage;
		arg[2] = ip_addr;
		arg[3] = type;
		try
		{
			// the server's images, each [name, time, content], go into the folder ip_addr
			Vector images = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_getImages_Component_Vector_String_String", arg);
			// Each element is an Object array of name, time as Long, and content as bytes.
			for (int i = 0; i < images.size(); i++)
			{
				Object[] image = (Object[]) images.get(i);
				// ip_addr and the name are joined with plain string concatenation. For example,
				// "C:/pics/" and "a.gif" give C:/pics/a.gif, but without the trailing slash the
				// result is C:/picsa.gif.
				File temp = new File(ip_addr + image[0]);
				// FileOutputStream truncates any file already at that path before writing.
				FileOutputStream out = new FileOutputStream(temp);
				try
				{
					out.write((byte[]) image[2]);
				}
				finally
				{
					// The stream is closed in finally, so a failed write still releases the file.
					out.close();
				}
				// The time is set after closing because writing updates the modification time. The
				// boolean result of setLastModified is not checked.
				temp.setLastModified(((Long) image[1]).longValue());
			}
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			// An IOException on one image ends the loop; files written before it stay on disk and
			// later images are not written.
			e.printStackTrace();
		}
	}

	/**
	 * The reply is cast to an InputStream and returned, or null on lookup or call failure; callers
	 * must check for null before reading or closing it.
	 */
	synchronized public static InputStream SOCKET_open(Component owner, String ip_addr, String path, String file_name, String file_type, String time_str)
			throws IOException
	{
		InputStream result = null;
		Object[] arg = new Object[8];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = time_str;
		try
		{
			result = (InputStream) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_open_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends ten filter values in the order of the parameter list; it is synchronized on the class
	 * like SOCKET_OpenPicture.
	 */
	synchronized public static Vector SOCKET_getAlarmFile(Component owner, String ip_addr, String file_name, String file_type, String comefrom, String start_time, String end_time, String area, String device, String channel)
	{
		Vector result = null;
		Object[] arg = new Object[10];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = file_name;
		arg[3] = file_type;
		arg[4] = comefrom;
		arg[5] = start_time;
		arg[6] = end_time;
		arg[7] = area;
		arg[8] = device;
		arg[9] = channel;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_getAlarmFile_Component_String_String_String_String_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * SOE and His are boxed as Integers in slots 3 and 4, matching the two int entries in the key.
	 */
	synchronized public static Vector SOCKET_SoeHisCommand(Component Owner, String IP_Address, String Path, int SOE, int His, String comefrom)
	{
		Vector result = null;
		Object[] arg = new Object[6];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = Path;
		arg[3] = new Integer(SOE);
		arg[4] = new Integer(His);
		arg[5] = comefrom;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_SoeHisCommand_Component_String_String_int_int_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * -1 is the value returned when the lookup or call fails, so a real reply of -1 cannot be told
	 * apart from failure.
	 */
	public static long SOCKET_get_pic_time(Component owner, String ip_addr, String ip, String str_path)
	{
		long result = -1L;
		Object[] arg = new Object[4];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = ip;
		arg[3] = str_path;
		try
		{
			// The reply is cast to Long and unboxed; a null reply would throw NullPointerException
			// here, which is not caught.
			result = ((Long) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_get_pic_time_Component_String_String_String", arg)).longValue();
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the reply string, or null when the lookup or call fails.
	 */
	public static String SOCKET_get_station_name(Component owner, String ip_addr, String ip)
	{
		String result = null;
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = ip;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_get_station_name_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * stName goes in slot 3, after owner, address and path; the reply Vector or null is returned.
	 */
	public static Vector SOCKET_DisplayStName(Component owner, String ip_addr, String path, String stName)
	{
		Vector result = null;
		Object[] arg = new Object[4];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = stName;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DisplayStName_Component_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same four-slot layout as SOCKET_get_pic_time, but the reply is taken as a Vector.
	 */
	public static Vector SOCKET_getSetSturctRawData(Component owner, String ip_addr, String ip, String str_path)
	{
		Vector result = null;
		Object[] arg = new Object[4];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = ip;
		arg[3] = str_path;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_getSetSturctRawData_Component_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The reply is auto-unboxed from Boolean into the boolean result, and false is kept when the
	 * lookup or call fails.
	 */
	public static boolean SOCKET_deleteFile(Component Owner, String IP_Address, String Path, String file_name, String type, String SlaveIP, String StationName)
	{
		boolean result = false;
		Object[] arg = new Object[7];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = Path;
		arg[3] = file_name;
		arg[4] = type;
		arg[5] = SlaveIP;
		arg[6] = StationName;
		try
		{
			// Auto-unboxing a null reply throws NullPointerException, which the catch clauses
			// below do not handle.
			result = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_deleteFile_Component_String_String_String_String_String_int_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * parent_name comes before delete_name in the slots, the reverse of SOCKET_CreateSubSet, which
	 * sends the new name first.
	 */
	public static boolean SOCKET_deleteSubSet(Component Owner, String IP_Address, String path, String parent_name, String delete_name)
	{
		boolean result = false;
		Object[] arg = new Object[5];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = path;
		arg[3] = parent_name;
		arg[4] = delete_name;
		try
		{
			result = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_deleteSubSet_Component_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the server's Boolean unboxed, or false when the lookup or call fails.
	 */
	public static boolean SOCKET_DeleteSet(Component Owner, String IP_Address, String path)
	{
		boolean b = false;
		Object[] arg = new Object[3];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = path;
		try
		{
			b = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DeleteSet_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * new_name is in slot 3 and parent_name in slot 4; keep this order, which differs from
	 * SOCKET_deleteSubSet.
	 */
	public static boolean SOCKET_CreateSubSet(Component Owner, String IP_Address, String path, String new_name, String parent_name)
	{
		boolean b = false;
		Object[] arg = new Object[5];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = path;
		arg[3] = new_name;
		arg[4] = parent_name;
		try
		{
			b = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_CreateSubSet_Component_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * Four arguments, with the new set name last; the result is false on failure.
	 */
	public static boolean SOCKET_CreateSet(Component Owner, String IP_Address, String path, String new_name)
	{
		boolean b = false;
		Object[] arg = new Object[4];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = path;
		arg[3] = new_name;
		try
		{
			b = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_CreateSet_Component_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * The whole byte array goes in slot 5, and the key spells that slot as byte[].
	 */
	public static boolean SOCKET_saveAs(Component Owner, String IP_Address, String directory, String ps_name, String imported_name, byte[] bytes, String type)
	{
		boolean b = false;
		Object[] arg = new Object[7];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = directory;
		arg[3] = ps_name;
		arg[4] = imported_name;
		arg[5] = bytes;
		arg[6] = type;
		try
		{
			b = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_saveAs_Component_String_String_String_String_byte[]_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * Returns the reply Vector, or null when the lookup or call fails.
	 */
	public static Vector SOCKET_displaySet(Component owner, String ip_addr, String path)
	{
		Vector result = null;
		Object[] arg = new Object[3];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_displaySet_Component_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Only the owner and address are sent; the time comes back as a string, or null on failure.
	 */
	public static String SOCKET_GetScadaTime(Component owner, String ip_addr)
	{
		String result = null;
		Object[] arg = new Object[2];
		arg[0] = owner;
		arg[1] = ip_addr;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_GetScadaTime_Component_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Four arguments; the reply string is returned, or null on failure.
	 */
	public static String SOCKET_CopyNode(Component owner, String ip_addr, String file_path, String con_name)
	{
		String result = null;
		Object[] arg = new Object[4];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = file_path;
		arg[3] = con_name;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_CopyNode_Component_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Takes a JFrame rather than a Component, and the key says JFrame to match. The reply is
	 * ignored, and the method is synchronized on the class.
	 */
	synchronized public static void SOCKET_OpenTablePicture(JFrame frame, String ip_addr, String path, String file_name, String file_type, String pic_time, String identify)
	{
		Object[] arg = new Object[7];
		arg[0] = frame;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = pic_time;
		arg[6] = identify;
		try
		{
			ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_OpenTablePicture_JFrame_String_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Follows the layout of SOCKET_saveAsNode without the int and boolean, so station_name moves
	 * to slot 6 and newName to slot 7.
	 */
	public static String SOCKET_saveAsNodeTable(JFrame owner, String ip_addr, String path, String file_name, String file_type, String node_name, String station_name, String newName)
	{
		String result = null;
		Object[] arg = new Object[8];
		arg[0] = owner;
		arg[1] = ip_addr;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = node_name;
		arg[6] = station_name;
		arg[7] = newName;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_saveAsNodeTable_JFrame_String_String_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the unboxed Boolean reply, or false when the lookup or call fails.
	 */
	public static boolean SOCKET_modifyPicStationName(Component Owner, String IP_Address, String Path, String file_name, String type, String StationName)
	{
		boolean b = false;
		Object[] arg = new Object[6];
		arg[0] = Owner;
		arg[1] = IP_Address;
		arg[2] = Path;
		arg[3] = file_name;
		arg[4] = type;
		arg[5] = StationName;
		try
		{
			b = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_modifyPicStationName_Component_String_String_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * Fetches a file, returns the whole reply, and also writes its second element, less the end
	 * mark, to a local file. Returns null when the lookup or call fails.
	 */
	public static Vector SOCKET_readFile(Component owner, String IP_Address, String path, String file_name, String file_type, String time)
	{
		Vector result = null;
		Object[] arg = new Object[6];
		arg[0] = owner;
		arg[1] = IP_Address;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = time;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_readFile_Component_String_String_String_String_String", arg);
			// the second element of the reply holds the file content, stored locally
			File temp = new File(file_name, file_type);
			// Element 1 must be a byte array, and the reply must have at least two elements.
			byte[] bytes = (byte[]) (byte[]) result.get(1);
			// new File(file_name, file_type) names a file called file_type under the path
			// file_name; an existing file there is truncated.
			FileOutputStream out = new FileOutputStream(temp);
			try
			{
				// The payload is written in order, less its 7-byte end mark.
				for (int i = 0; i < bytes.length - 7; i++)
				{
					// Bytes are written one at a time. For a 107-byte reply, the first 100 are
					// written; with 7 or fewer bytes nothing is written and the file is left
					// empty.
					out.write(bytes[i]);
				}
				out.flush();
			}
			finally
			{
				// Closed in finally, so the file handle is released even when a write fails.
				out.close();
			}
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// result is assigned before the file is written, so after an IOException the caller still
		// gets the full reply while the local copy may be missing or partial.
		return result;
	}

	/**
	 * Unlike most methods here, no owner is sent; the address, path and name fill slots 0 to 2.
	 */
	public static String SOCKET_get_file_time(String IP_Address, String path, String file_name)
	{
		String result = null;
		Object[] arg = new Object[8];
		arg[0] = IP_Address;
		arg[1] = path;
		arg[2] = file_name;
		try
		{
			result = (String) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_get_file_time_String_String_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends ip_address alone and returns the reply Vector, or null on failure.
	 */
	public static Vector getSubString(String ip_address)
	{
		Vector result = null;
		Object[] arg = new Object[1];
		arg[0] = ip_address;
		try
		{
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("getSubString_String", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Passes a null argument; the Integer reply is unboxed, and -1 is returned when the lookup or
	 * call fails.
	 */
	public static int getPushTable_Option_SwithArea()
	{
		int result = -1;
		Serializable arg = null;
		try
		{
			result = (Integer) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("getPushTable_Option_SwithArea", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Requests a picture, writes the bytes in element 1 of the reply to to_path/to_name with the
	 * server's file time from element 0, and returns the reply with that file in element 0.
	 * Returns null when the lookup or call fails.
	 */
	public static Vector SOCKET_DOWNLOAD_PIC(Component owner, String ip_address, String path, String file_name, String file_type, String pic_time, String to_path, String to_name)
	{
		Vector result = null;
		Object[] arg = new Object[8];
		arg[0] = owner;
		arg[1] = ip_address;
		arg[2] = path;
		arg[3] = file_name;
		arg[4] = file_type;
		arg[5] = pic_time;
		arg[6] = to_path;
		arg[7] = to_name;
		try
		{
			// Element 0 of the reply holds the file time as a Long and element 1 holds the bytes.
			result = (Vector) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_DOWNLOAD_PIC_Component_String_String_String_String_String_String_String", arg);
			// the second element of the reply holds the picture content, stored locally
			File temp = new File(to_path, to_name);
			byte[] bytes = (byte[]) (byte[]) result.get(1);
			// FileOutputStream truncates any existing file at to_path/to_name before the bytes are
			// written.
			FileOutputStream out = new FileOutputStream(temp);
			try
			{
				// Unlike the six-argument SOCKET_readFile, every byte is written, with no end mark
				// removed.
				for (int i = 0; i < bytes.length; i++)
				{
					out.write(bytes[i]);
				}
				out.flush();
			}
			finally
			{
				out.close();
			}
			// The time is set after the stream is closed, since writing would otherwise overwrite
			// it.
			temp.setLastModified(((Long) result.get(0)).longValue());
			// From here on, callers must read element 0 as the local File, no longer as a Long
			// time.
			result.setElementAt(temp, 0);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// After an IOException, element 0 still holds the Long time, because the replacement above
		// is skipped.
		return result;
	}

	/**
	 * Slots 2 to 5 are path1, name1, name2 and path2, so the second pair arrives name first. The
	 * two times are boxed as Longs.
	 */
	public static boolean SOCKET_PIC_COMPARE(Component owner, String ip_address, String file_path1, String file_name1, String file_name2, String file_path2, long pic_time_value1, long pic_time_value2)
	{
		Boolean result = null;
		Object[] arg = new Object[8];
		arg[0] = owner;
		arg[1] = ip_address;
		arg[2] = file_path1;
		arg[3] = file_name1;
		arg[4] = file_name2;
		arg[5] = file_path2;
		arg[6] = new Long(pic_time_value1);
		arg[7] = new Long(pic_time_value2);
		try
		{
			result = (Boolean) ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer").invoke("SOCKET_PIC_COMPARE_Component_String_String_String_String_String_Long_Long", arg);
		}
		catch (ServiceNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// The Boolean is kept as an object so that a missing reply maps to false instead of
		// throwing.
		return result != null && result.booleanValue();
	}
}
