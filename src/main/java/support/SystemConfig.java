/*
 * Loads, caches and exposes configuration for the application. Properties files come from a
 * per-user tree under the home folder's bin directory, or from SystemResource remote streams when
 * web mode is on. Each file category has its own static cache keyed by file name, so a file loads
 * once and later calls get the same object. The conf subtree's location comes from
 * system.properties in the home folder's conf directory, which getConfigProperties reads, so most
 * lookups depend on that file. Loader methods parse derived values such as part-coding display
 * settings and server addresses into static fields, either when called directly or lazily from
 * getters.
 */
package support;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.fileserv.FileServ;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.prefs.Preferences;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import pictureeditor.picture.PicTool;

import support.iniDocment.IniProperties;

import systemresource.SystemResource;

/**
 * Static resources and configs of the MMi system.
 */
public class SystemConfig {

	private static final Logger log = Logger.getLogger(SystemConfig.class);


    /**
     * Cached once by getSystemWorkingDir and never reset, so a later setIsWeb call does not move
     * it; mmiconfdir and cfgfilesdir behave the same way.
     */
    private static String workingdir = null;
    private static String resourcedir = null;
    private static String mmiconfdir = null;//图形配置文件的存放路径：user_home/bin/<工作目录>/conf/mmifiles
    private static String cfgfilesdir = null;//配置文件的存放路径：user_home/bin/<工作目录>/conf/cfgfiles
    /**
     * One cache per folder category, keyed by the file name relative to that folder. A failed load
     * is not stored, so the next request tries the file again.
     */
    private static Hashtable confPropertiesFiles = new Hashtable();
    private static Hashtable mmiPropertiesFiles = new Hashtable();
    private static Hashtable popumenuPropertiesFiles = new Hashtable();
    private static Hashtable emsPropertiesFiles = new Hashtable();
    private static Hashtable cfgfilePropertiesFiles = new Hashtable();


    /**
     * Cached value of the propertiesEncoding key. It stays null while the source file cannot be
     * opened, so that lookup is repeated on each call.
     */
    private static String propertiesEncoding = null;
    /**
     * Shared by getWebInIConfig and getInIConfig under the same file-name key, so whichever loads
     * a name first serves the other unless refresh is requested.
     */
    private static Hashtable<String, IniProperties> loadedIniPropertiesFiles = new Hashtable<String, IniProperties>();

    private static boolean isWeb = false; 
    /**
     * Server settings are filled by loadMidlayerServerConfig; null and -1 mean not yet loaded.
     */
    private static String scadaServerName = null; 
	private static String secondScadaServerName = null; 
    private static String scadaServerNodeName = null; 
	private static String secondScadaServerNodeName = null; 
	private static String editServerNodeName = null; 
    private static int editServerPort = -1; 
    private static int sendEventPort = -1; 
    private static int defaultFontSize = -1;
    private static String bigScreenServerName = null; 
    /**
     * Keeps 5000 only until loadMidlayerServerConfig overwrites it from BIGSCREENSERVER_PORT.
     */
    private static int bigScreenServerPort = 5000; 
    private static String default_user = null;
    private static String default_password = null;
	private static boolean default_login = false;
	private static String partCodingFont = null;
	private static int partCodingSize = -1;
	/**
	 * Initial values here and below are what the getters return before loadPartCodingConfig runs.
	 */
	private static int partCodingPlace = 1;
	private static int partCodingSpace = -1;
	private static int partCodingColor = -1;
	private static int partCodingNumFromBack = -1;
	private static String pdiServerAddr = null;
	private static int pdiServerPort = -1;
	private static int pdiSynServerPort= -1;
	private static String pdiServerName = null;
	private static int realtimeRow = -1;
	private static int partCodingStyle = 0;
	private static String tLinePicName = null;
	
	private static String partNamingFont = null;
	private static int partNamingSize = -1;
	private static int partNamingPlace = 1;
	private static int partNamingSpace = -1;
	private static Color partNamingColor = Color.WHITE;
	private static int partNamingNumFromBack = -1;
	private static int partNamingStyle = 0;
	
	private static Vector sids=null;
	
	/**
	 * Reads log4j.properties through the cfgfiles cache, so it follows the current web or desktop
	 * mode and needs system.properties to resolve the path.
	 */
	public static void configLogger() {
		PropertyConfigurator.configure(getConfigFileProperties("log4j.properties"));
	}

	

    static {
        // Only the exact value "1" of this JVM property enables web mode at class load; any other
        // value or absence leaves desktop mode.
        String webProperty = System.getProperty("d5000webstart_isWeb");
        if (webProperty != null && "1".equals(webProperty)) {
            isWeb = true;
        }
    }


    public static boolean isWeb() {
        return isWeb;
    }

    /**
     * Call this before the first path lookup, because the working and conf directories are cached
     * under whichever mode is active at that time.
     */
    public static void setIsWeb(boolean b) {
        isWeb = b;
    }

    /**
     * Prefixes the popupmenu folder, e.g. "a.properties" becomes "popupmenu/a.properties"
     * (platform separator) under conf; the caller must close the stream.
     */
    public static InputStream getPopupMenuInputStream(String file) {
        InputStream stream = null;
        String prefix = "popupmenu" + File.separator;
        return getConfInputStream(prefix + file);
    }

    /**
     * Returns the cached object if present. Otherwise it loads, re-decodes values with
     * convertEncoding, and caches only on success. It returns null, caching nothing, when no
     * stream is available or parsing fails.
     */
    public static Properties getPopupMenuProperties(String file) {
        Properties properties = (Properties) popumenuPropertiesFiles.get(file);
        if (properties != null) {
            return properties;
        } else {
            properties = new Properties();
            InputStream stream = getPopupMenuInputStream(file);
            if (stream == null) {
     
                return null;
            }

            try {
                properties.load(stream);
                convertEncoding(properties);
                popumenuPropertiesFiles.put(file, properties);
            } catch (Exception e) {
                e.printStackTrace();
                properties = null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return properties;
        }
    }

    /**
     * Resolves names under conf's mmifiles folder.
     */
    public static InputStream getMMiFileInputStream(String file) {
        InputStream stream = null;
        String prefix = "mmifiles" + File.separator;
        return getConfInputStream(prefix + file);
    }

    /**
     * Same load-and-cache sequence as getPopupMenuProperties, over the mmifiles folder and its own
     * cache.
     */
    public static Properties getMMiProperties(String file) {
        Properties properties = (Properties) mmiPropertiesFiles.get(file);
        if (properties != null) {
            return properties;
        } else {
            properties = new Properties();
            InputStream stream = getMMiFileInputStream(file);
            if (stream == null) {
                return null;
            }

            try {
                properties.load(stream);
                convertEncoding(properties);
                mmiPropertiesFiles.put(file, properties);
            } catch (Exception e) {
                e.printStackTrace();
                properties = null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return properties;
        }
    }
    
    
    /**
     * Resolves names under conf's cfgfiles folder.
     */
    public static InputStream getConfigFileInputStream(String file) {
        InputStream stream = null;
        String prefix = "cfgfiles" + File.separator;
        return getConfInputStream(prefix + file);
    }

    /**
     * Same load-and-cache sequence over cfgfiles; many other methods here read their settings
     * through this one.
     */
    public static Properties getConfigFileProperties(String file) {
        Properties properties = (Properties) cfgfilePropertiesFiles.get(file);
        if (properties != null) {
            return properties;
        } else {
            properties = new Properties();
            InputStream stream = getConfigFileInputStream(file);
            if (stream == null) {
                return null;
            }

            try {
                properties.load(stream);
                convertEncoding(properties);
                cfgfilePropertiesFiles.put(file, properties);
            } catch (Exception e) {
                e.printStackTrace();
                properties = null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return properties;
        }
    }

    /**
     * Resolves names under conf's emsconf folder.
     */
    public static InputStream getEmsInputStream(String file) {
        InputStream stream = null;
        String prefix = "emsconf" + File.separator;
        return getConfInputStream(prefix + file);
    }

    /**
     * Same load-and-cache sequence over emsconf.
     */
    public static Properties getEMSProperties(String file) {
        Properties properties = (Properties) emsPropertiesFiles.get(file);
        if (properties != null) {
            return properties;
        } else {
            properties = new Properties();
            InputStream stream = getEmsInputStream(file);
            if (stream == null) {
                return null;
            }

            try {
                properties.load(stream);
                convertEncoding(properties);
                emsPropertiesFiles.put(file, properties);
            } catch (Exception e) {
                e.printStackTrace();
                properties = null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return properties;
        }
    }

    public static InputStream getConfInputStream(String file) {
        InputStream stream = null;
        try {
            if (isWeb()) { 
            	stream = getWebConfFilelocalCache(file);
            	if (stream == null) {
            		stream = SystemResource.openRemoteInputStream(file);
            		if(stream == null) {
            			log.error("加载 " + file + "失败");
            		} else {
            			log.info("加载 " + file + "完毕");
            		}
            	}
            } else {
                // A missing mmiworkingdir key turns into the literal path segment "null" through
                // string concatenation.
                String confFilePrefix = System.getProperty("user.home") + File.separator + "bin" + File.separator;
                String workingDir = confFilePrefix+getConfigProperties("system.properties").getProperty("mmiworkingdir")+File.separator;
                String confPath=workingDir+"conf"+File.separator;
                // Creates the TempDir directories before the file is opened.
                checkWorkingDir();
                stream = new FileInputStream(confPath + file);
            }
        } catch (Exception e) {
    		log.info("加载" + file + "失败");
            e.printStackTrace();
        }
        return stream;
    }
    
    
    /**
     * Desktop mode only: in web mode it returns null without trying. FileOutputStream truncates an
     * existing file, and a failure to open is logged and yields null.
     */
    public static OutputStream getConfOutputStream(String file) {
        FileOutputStream stream = null;
        try {
            if (!isWeb()) {
                String confFilePrefix = System.getProperty("user.home") + File.separator + "bin" + File.separator;
                String workingDir = confFilePrefix+getConfigProperties("system.properties").getProperty("mmiworkingdir") +File.separator;
                String confPath=workingDir+"conf"+File.separator;
                checkWorkingDir();
                stream = new FileOutputStream(confPath + file);
            }
        } catch (Exception e) {
    		log.info("加载" + file + "失败");
            e.printStackTrace();
        }
        return stream;
    }
    
    /**
     * Writes under conf's cfgfiles folder.
     */
    public static OutputStream getConfigFileOutputStream(String file) {
    	FileOutputStream stream = null;
    	String prefix = "cfgfiles" + File.separator;
    	return getConfOutputStream(prefix + file);
    }
    
    /**
     * Checks that the file exists first, so a missing local copy returns null and
     * getConfInputStream falls back to the remote stream instead of catching an exception.
     */
    private static InputStream getWebConfFilelocalCache(String file) throws FileNotFoundException {
    	String webworkingdir=getConfigProperties("system.properties").getProperty("mmiwebworkingdir");
    	String path = System.getProperty("user.home") 
    	+ File.separator + "bin" 
    	+ File.separator + webworkingdir 
    	+ File.separator + "conf" 
    	+ File.separator;
    	if(!new File(path + file).exists()){
    		return null;
    	}
    	return new FileInputStream(path + file);
    }

  



      
    /**
     * Reads home/conf/<filename> on desktop (not the bin tree) or the bare name remotely in web
     * mode. No encoding conversion is applied. On failure it returns an empty Properties without
     * caching it, so callers chaining getProperty get null values and the next call retries.
     */
    public static Properties getConfigProperties(String filename) {
        Properties configProps = (Properties) confPropertiesFiles.get(filename);
        if (configProps == null) {
            configProps = new Properties();
            InputStream in = null;
            try {
                if (isWeb) {
                    in = SystemResource.openRemoteInputStream(filename);
                } else {
                    File file = new File(System.getProperty("user.home") + File.separator +
                            "conf" + File.separator + filename);
                    in = new FileInputStream(file);
                }
                configProps.load(in);
                confPropertiesFiles.put(filename,configProps);
            } catch (Exception e) {
                e.printStackTrace(); 
                System.err.println(filename+"    "+"erro========");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return configProps;
    }

 
    /**
     * Fetches the file through FileServ and parses the bytes of the first DataUnit in the first
     * returned Vector. refresh forces a fetch that replaces the cached entry. Service exceptions
     * propagate and nothing is cached then.
     */
    public static IniProperties getWebInIConfig(String addrName,String filename, boolean refresh) throws DataFaultException,
    	ServiceConnectionException, LocatorException, ProxyFaultException {
    
        IniProperties iniProps = (IniProperties) loadedIniPropertiesFiles.get(filename);
    
        if (iniProps == null || refresh) {
            iniProps = new IniProperties();
            Vector vec = FileServ.getFile(addrName,filename,-1,0);
            DataUnit unit = (DataUnit) ((Vector) vec.get(0)).get(0);
            byte[] data = unit.getByteData();
    
            iniProps.load(new ByteArrayInputStream(data));
            loadedIniPropertiesFiles.put(filename, iniProps);
        }
        return iniProps;
    }

     
    /**
     * Prefers home/<filename> and otherwise reads the working-directory copy. A home file that
     * exists but fails to open leaves an empty object, which is still cached.
     */
    public static IniProperties getInIConfig(String addrName,String filename, boolean refresh) throws DataFaultException,
    	ServiceConnectionException, LocatorException, ProxyFaultException {
    
        IniProperties iniProps = (IniProperties) loadedIniPropertiesFiles.get(filename);
     
        if (iniProps == null || refresh) {
            iniProps = new IniProperties();
            File file = new File(System.getProperty("user.home") + File.separator + filename);
            if (file.exists()) {
                FileInputStream fin = null;
                try {
                    fin = new FileInputStream(file);
                    iniProps.load(fin);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fin != null) {
                        try {
                            fin.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else {
                // Web mode reads this fallback remotely by bare name; desktop mode reads it from
                // the system working directory.
                InputStream win = getWorkDirConfigFileInputStream(filename);
                try {
                    iniProps.load(win);
                } finally {
                    if (win != null) {
                        try {
                            win.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            loadedIniPropertiesFiles.put(filename, iniProps);
        }
    

        return iniProps;
    }
    
    /**
     * Source 1 selects dynamicmenu.txt and 2 selects browsermenu.txt in the working directory. Any
     * other source, or a missing file, yields an empty Vector. Lines are kept verbatim, including
     * blank ones, and read with the platform default charset.
     */
    public static Vector getdynamicmenu(int source) {
    	Vector lines = new Vector();
    	String filename = "";
    	if (source == 1) {
    		filename = "dynamicmenu.txt";
    	} else if(source == 2) {
    		filename = "browsermenu.txt";
    	} else {
    		return lines;
    	}
    	// The working directory already ends with a separator, so the file name is appended
    	// directly.
    	String path = getSystemWorkingDir();
    	File file = new File(path + filename);
    	if (file.exists()) {
    		try {
    			BufferedReader reader = new BufferedReader(new FileReader(file));
    			String tempString = null;
    			while ((tempString = reader.readLine()) != null) {
    				lines.add(tempString);
    			}
    			reader.close();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return lines;
    }
    
    /**
     * Uses the same source numbering as getdynamicmenu and overwrites the whole file, ending each
     * element with CRLF. Elements are cast to String.
     */
    public static void writedynamicmenuinfo(ArrayList lines,int source) {
    	String filename = "";
    	if (source == 1) {
    		filename = "dynamicmenu.txt";
    	} else if(source == 2) {
    		filename = "browsermenu.txt";
    	} else {
    		return;
    	}
    	String path = getSystemWorkingDir()+File.separator;
    	File file = new File(path+filename);
    	try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			for (int index=0;index < lines.size();index++) {
				writer.write((String) lines.get(index)+"\r\n");
			}
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Reads conf/mmifiles/<filename> under the working directory and groups menus by page. Lines
     * starting with "#" are skipped. Only lines with exactly three comma fields whose third is
     * "no", in any case, count: "p1,mA,NO" adds mA under p1. "p1,mB,yes" and "a,b" are ignored,
     * and repeated lines add duplicates.
     */
    public static HashMap getallmenubypage(String filename) {
    	HashMap hashmaps = new HashMap();
    	
    	String path = getSystemWorkingDir();
    	File file = new File(path+"conf"+File.separator+"mmifiles"+File.separator+filename);
    	if (file.exists()) {
    		try {
    			BufferedReader reader = new BufferedReader(new FileReader(file));
    			String tempString = null;
    			while ((tempString = reader.readLine()) != null) {
    				if (tempString.startsWith("#")) {
    					continue;
    				}
    				if (tempString.contains(",")) {
    					// String.split drops trailing empty fields, so "a,b," yields two fields
    					// and is skipped by the length check.
    					String[] split = tempString.split(",");
    					if (split.length == 3) {
    						if (split[2].toLowerCase().equals("no")) {
    							if (!hashmaps.keySet().contains(split[0])) {
    								Vector temps = new Vector();
    								hashmaps.put(split[0], temps);
    							}
    							((Vector)hashmaps.get(split[0])).add(split[1]);
    						}
    					}
    				}
    			}
    			reader.close();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return hashmaps;
    }
    


    /**
     * Properties.load decodes bytes as ISO-8859-1, one char per byte. getBytes with that charset
     * recovers the original bytes, and new String re-decodes them with the configured encoding.
     * Two UTF-8 bytes read as two chars thus become one char. Only values change, not keys, and an
     * unset encoding or ISO8859-1 leaves everything as loaded.
     */
    public static void convertEncoding(Properties properties) {
        // getPropertiesEncoding reads its file through a raw stream rather than a cached loader,
        // so this call does not recurse back into convertEncoding.
        String encoding = getPropertiesEncoding();
        String defaultEncoding = "ISO8859-1";

        if (encoding == null || encoding.length() == 0) {
            encoding = defaultEncoding;
        }

        if (!defaultEncoding.equals(encoding)) {
            Enumeration keys = properties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                try {
                    properties.setProperty(key, ((String) new String(
                            ((String) properties.getProperty(key)).getBytes(defaultEncoding), encoding)));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike getConfInputStream, web mode goes straight to the remote stream with no local cache
     * check. Desktop mode reads from the system working directory, not its conf folder.
     */
    public static InputStream getWorkDirConfigFileInputStream(String filename) {
        InputStream stream = null;
        try {
            if (isWeb()) { 
                stream = SystemResource.openRemoteInputStream(filename);
                if(stream == null) {
        			log.error("加载 " + filename + "失败");
        		} else {
        			log.info("加载 " + filename + "完毕");
        		}
            } else {
                stream = new FileInputStream(getSystemWorkingDir() +  filename);
            }
        } catch (Exception e) {
    		log.info("加载" + filename + "失败");
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * Not cached and not encoding-converted; returns null when the stream is missing or parsing
     * fails.
     */
    public static Properties getWorkDirConfigFileProperties(String filename) {
        Properties properties = new Properties();
        InputStream stream = getWorkDirConfigFileInputStream(filename);
        if (stream == null) {
            return null;
        }

        try {
            properties.load(stream);
            stream.close();
        } catch (Exception e) {
    		log.error(e + "读取文件 "+filename+"出错");
            e.printStackTrace();
           return null;
        } finally {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
        return properties;
    }
    
    /**
     * Returns the pushpic value from the cached alarmLight.properties, or null if the key is
     * absent; the next two getters read contextName and istopic the same way.
     */
    public static String getAlarmPushPicpro(){
    	String contextName="";
    	Properties p=getConfigFileProperties("alarmLight.properties");
    	contextName=p.getProperty("pushpic");
    	return contextName;    	
    }
    
    public static String getAlarmConfigContextName(){
    	String contextName="";
    	Properties p=getConfigFileProperties("alarmLight.properties");
    	contextName=p.getProperty("contextName");
    	return contextName;    	
    }
    
    public static String getTopicpro(){
    	String contextName="";
    	Properties p=getConfigFileProperties("alarmLight.properties");
    	contextName=p.getProperty("istopic");
    	return contextName;    	
    }

    /**
     * userNodeForPackage returns a node in the user preference tree named after the package of
     * SystemConfig_back, not a system-wide tree.
     */
    public static Preferences getSystemPreferences() {
        return Preferences.userNodeForPackage(SystemConfig_back.class);
    }

    /**
     * node() creates the child if absent, e.g. user "op1" maps to the child "UserPref.op1".
     */
    public static Preferences getUserPerences(String user) {
        return Preferences.userNodeForPackage(SystemConfig_back.class).node("UserPref." + user);
    }

    /**
     * Builds home/bin/<mmiwebworkingdir or mmiworkingdir>/ once, ending with a separator.
     */
    public static String getSystemWorkingDir() {
        if (workingdir == null) {
            workingdir = System.getProperty("user.home") + File.separator + "bin" + File.separator;
            if (isWeb()) {
                workingdir += getConfigProperties("system.properties").getProperty("mmiwebworkingdir") + File.separator;
            } else {
                workingdir += getConfigProperties("system.properties").getProperty("mmiworkingdir") + File.separator;
            }
            // workingdir is assigned before this call, so when checkWorkingDir calls back into
            // this method it returns the cached value instead of recursing.
            checkWorkingDir();
        }
        return workingdir;
    }

    /**
     * Same location in both modes: home/bin/mmires/.
     */
    public static String getSystemResourceDir() {
        if (resourcedir == null) {
            resourcedir = System.getProperty("user.home") + File.separator + "bin" + File.separator +
                    "mmires" + File.separator;
        }
        return resourcedir;
    }
    
    /**
     * E.g. home "/home/u" with working dir "w" gives /home/u/bin/w/conf/mmifiles/; web mode uses
     * the mmiwebworkingdir key instead.
     */
    public static String getMmiConfDir() {
        if (mmiconfdir == null) {
        	String confDirName = "mmiworkingdir";
        	if(isWeb) {
        		confDirName = "mmiwebworkingdir";
        	}
        	String mmiworkdir = getConfigProperties("system.properties").getProperty(confDirName);
            mmiconfdir = System.getProperty("user.home") + File.separator + "bin" + File.separator
            + mmiworkdir + File.separator + "conf" + File.separator + "mmifiles" +File.separator;
        }
        return mmiconfdir;
    }
    
    /**
     * Same construction as getMmiConfDir, ending in conf/cfgfiles/.
     */
    public static String getCfgFilesDir() {
        if (cfgfilesdir == null) {
        	String confDirName = "mmiworkingdir";
        	if(isWeb) {
        		confDirName = "mmiwebworkingdir";
        	}
        	String mmiworkdir = getConfigProperties("system.properties").getProperty(confDirName);
            cfgfilesdir = System.getProperty("user.home") + File.separator + "bin" + File.separator
            + mmiworkdir + File.separator + "conf" + File.separator + "cfgfiles" +File.separator;
        }
        return cfgfilesdir;
    }
    
    /**
     * Returns the Debug value from system.properties, or null when the key is absent, because the
     * assignment replaces the empty initial value.
     */
    public static String getRunningState() {
    	String state ="";
    	try {
    		 state = getConfigProperties("system.properties").getProperty("Debug");
		} catch (Exception e) {
			System.out.println("获取运行状态值失败");
		}
    	return state;
    }

    /**
     * Runs on every conf stream open, so TempDir directories are recreated if removed while
     * running.
     */
    public static void checkWorkingDir() {
        prepareWorkingDir(getSystemWorkingDir());
    }

    /**
     * Reflects over the public fields of support.TempDir. Only fields whose modifier string is
     * exactly "public static final" are read as String paths, and each missing path is created
     * with mkdirs.
     */
    static void prepareWorkingDir(String dir) {
        try {
            Class tmpdirClass = Class.forName("support.TempDir");
            Field[] fields = tmpdirClass.getFields();
            for (int i = 0; i < fields.length; i++) {
                String mod = Modifier.toString(fields[i].getModifiers());
                if (mod.equals("public static final")) {
                    try {
                        String path = (String) fields[i].get(null);
                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Must run before the part-coding and part-naming getters return file values. Each numeric key
     * goes through Integer.parseInt, so a missing key throws NumberFormatException. Fields
     * assigned before the failing key keep their new values and later ones keep their old values.
     */
    public static void loadPartCodingConfig(){
    	Properties p = getConfigFileProperties("PartCodingConfig.properties");
    	int color =  Integer.parseInt(p.getProperty("COLOR")) ;
    	partCodingColor = color;
    	partCodingFont = p.getProperty("FONT");
    	partCodingSize = Integer.parseInt(p.getProperty("SIZE"));
    	partCodingPlace = Integer.parseInt(p.getProperty("PLACE"));
    	partCodingSpace = Integer.parseInt(p.getProperty("SPACE"));
    	partCodingNumFromBack = Integer.parseInt(p.getProperty("NumFromBack"));
    	partCodingStyle = Integer.parseInt(p.getProperty("STYLE"));
    	tLinePicName = p.getProperty("TLinePicName");
    	// Converts the NAMING_COLOR string to a Color through PicTool.
    	partNamingColor = PicTool.rgbToColor(p.getProperty("NAMING_COLOR"));
    	partNamingFont = p.getProperty("NAMING_FONT");
    	partNamingSize = Integer.parseInt(p.getProperty("NAMING_SIZE"));
    	partNamingPlace = Integer.parseInt(p.getProperty("NAMING_PLACE"));
    	partNamingSpace = Integer.parseInt(p.getProperty("NAMING_SPACE"));
    	partNamingNumFromBack = Integer.parseInt(p.getProperty("NAMING_NumFromBack"));
    	partNamingStyle = Integer.parseInt(p.getProperty("NAMING_STYLE"));
    	realtimeRow = Integer.parseInt(p.getProperty("REALTIMEROW"));
    }
    
	/**
	 * This getter and those below return what loadPartCodingConfig stored, or the field
	 * initializers if it has not run.
	 */
	public static String getPartCodingFont() {
		return partCodingFont;
	}

	public static int getPartCodingSize() {
		return partCodingSize;
	}

	public static int getPartCodingPlace() {
		return partCodingPlace;
	}

	public static int getPartCodingSpace() {
		return partCodingSpace;
	}

	public static int getPartCodingColor() {
		return partCodingColor;
	}

	public static int getPartCodingNumFromBack() {
		return partCodingNumFromBack;
	}
	
	public static int getPartCodingStyle() {
		return partCodingStyle;
	}
	
	public static String getPartNamingFont() {
		return partNamingFont;
	}

	public static int getPartNamingSize() {
		return partNamingSize;
	}

	public static int getPartNamingPlace() {
		return partNamingPlace;
	}

	public static int getPartNamingSpace() {
		return partNamingSpace;
	}

	public static Color getPartNamingColor() {
		return partNamingColor;
	}

	public static int getPartNamingNumFromBack() {
		return partNamingNumFromBack;
	}
	
	public static int getPartNamingStyle() {
		return partNamingStyle;
	}

	public static String getTLinePicName() {
		return tLinePicName;
	}
	
	public static  int getrealtimeRow() {
		return realtimeRow;
	}

	/**
	 * A null address triggers loadMidlayerServerConfig. If the key is absent the field stays null
	 * and each call loads again from the cached properties.
	 */
	public static String getPdiServerAddr() {
		if (pdiServerAddr == null)
	    	loadMidlayerServerConfig();
		return pdiServerAddr;
	}
	
	public static String getPdiServerName() {
		if (pdiServerName == null)
	    	loadMidlayerServerConfig();
		return pdiServerName;
	}

	public static int getPdiServerPort() {
		if (pdiServerPort == -1)
	    	loadMidlayerServerConfig();
		return pdiServerPort;
	}

	/**
	 * The load is gated on pdiServerPort still being -1; pdiSynServerPort is filled by the same
	 * load.
	 */
	public static int getPdiSynServerPort() {
		if (pdiServerPort == -1)
	    	loadMidlayerServerConfig();
		return pdiSynServerPort;
	}

	/**
	 * Reads PartCodingConfig.properties raw, without convertEncoding, since convertEncoding
	 * depends on this value. It returns null without caching when the file is unavailable or
	 * unreadable.
	 */
	public static String getPropertiesEncoding() {
		
		if (propertiesEncoding == null) {
			Properties properties = new Properties();
			InputStream stream = getConfigFileInputStream("PartCodingConfig.properties");
			if (stream == null) {
				return null;
			}
			
			try {
				properties.load(stream);
				propertiesEncoding = properties.getProperty("propertiesEncoding");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					stream.close();
				} catch (Exception ignored) {
				}
			}			
		}
		return propertiesEncoding;
	}
	
	public static void main(String[] args) {
		// Prints whether the Debug setting equals "false".
		boolean state = getRunningState().equals("false");
		System.out.println(state);
	}
    /**
     * Fills every server field from SocketConnectAddress.properties. FontSize defaults to 18 when
     * absent, but the other numeric keys have no default, so a missing one throws
     * NumberFormatException partway through.
     */
    private static void  loadMidlayerServerConfig() {
    	
    	Properties sccProps = getConfigFileProperties("SocketConnectAddress.properties");
		scadaServerName = sccProps.getProperty("SCADASERVER_ADDR");
		secondScadaServerName = sccProps.getProperty("SECOND_SCADASERVER_ADDR");
		
		scadaServerNodeName = sccProps.getProperty("SCADASERVER_NAME");
		secondScadaServerNodeName = sccProps.getProperty("SECOND_SCADASERVER_NAME");
		editServerNodeName = sccProps.getProperty("EDIT_MIDSERVER_ADDR_FIR");
		editServerPort = Integer.parseInt(sccProps.getProperty("EDIT_MIDSERVER_PORT"));    	
		defaultFontSize = Integer.parseInt(sccProps.getProperty("FontSize","18"));
		bigScreenServerName = sccProps.getProperty("BIGSCREENSERVER_ADDR");
		bigScreenServerPort = Integer.parseInt(sccProps.getProperty("BIGSCREENSERVER_PORT"));
		default_user = sccProps.getProperty("default_user");
		default_password = sccProps.getProperty("default_password");
		pdiServerAddr = sccProps.getProperty("PDI_SERVER_ADDR");
		pdiServerPort = Integer.parseInt(sccProps.getProperty("PDI_SERVER_PORT"));
		pdiServerName = sccProps.getProperty("PDI_SCADASERVER_NAME");
		pdiSynServerPort = Integer.parseInt(sccProps.getProperty("PDI_SYN_SERVER_PORT"));
    }

    /*
     * 获取本系统配置，当前系统所属的局站
     */
	public static String getLocalRegion() {
		Properties properties = SystemConfig.getConfigProperties("system.properties");
		Object regionName = properties.get("localRegion");
		// Concatenating with "" turns a missing key into the string "null", which the directory
		// getters below test for.
		return regionName+"";
	}
	/*
	 * 获取当前局站图形目录
	 */
	public static String getDisplayDir(){
		// localRegion "east" gives data/graph/east/display; no region gives data/graph/display.
		if(getLocalRegion().equals("null"))
			return "data/graph/display";
		return "data/graph/"+getLocalRegion()+"/display";
	}
	public static String getDisplayDir(String region){
		// The fallback is still decided by the configured region; the argument only fills the
		// path.
		if(getLocalRegion().equals("null"))
			return "data/graph/display";
		return "data/graph/"+region+"/display";
	}
	public static String getLayoutDir(){
		return "data/graph/layout";
	}

	public static String getGraphDir(){
		return "data/graph";
	}
	
	
	public static String getElementDir(){
		return "data/graph/element";
	}
	/*
	 * 获取当前局站表格目录
	 */
	public static String getTableDir(){
		// Same pattern as getDisplayDir for tables.
		if(getLocalRegion().equals("null"))
			return "data/graph/table";
		return "data/graph/"+getLocalRegion()+"/table";
	}
	/*
	 * 获取当前局站曲线目录
	 */
	public static String getCurveDir(){
		// Same pattern as getDisplayDir for curves.
		if(getLocalRegion().equals("null"))
			return "data/graph/curve";
		return "data/graph/"+getLocalRegion()+"/curve";
	}
	public static String getImageDir(){
		return "data/graph/image";
	}
	/**
	 * @return 当前不用区分区域
	 */
	public static String getMetaDir(){
		// With a region configured it returns data/graph/element/meta, which does not contain the
		// region name.
		if(getLocalRegion().equals("null"))
			return "data/graph/meta";
		return "data/graph/element/meta";
	}
	public static String getBayDir(){
		return "data/graph/bay";
	}

	/**
	 * True when the key exists and is anything other than "0", e.g. "1" or "yes"; reads through
	 * the cfgfiles cache.
	 */
	public static boolean isLocalBrowser() {
		Properties properties = SystemConfig.getConfigFileProperties("sys_VersionConfig.properties");
		boolean isLocalBrowser = false;
		if (properties.get("isLocalBrowser") != null && !properties.get("isLocalBrowser").toString().equals("0"))
		{
			isLocalBrowser = true;
		}
		return isLocalBrowser;
	}
}
