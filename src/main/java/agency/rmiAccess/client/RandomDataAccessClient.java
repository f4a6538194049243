/*
 * Forwards data-access requests to a remote service named RandomDataAccessService through
 * ServiceManager, with every method acting as a thin static proxy. Each method packs its arguments
 * into an Object array in parameter order, boxing int values as Integer. It then looks up the
 * service at the host and port read from RMIConfig and calls invoke with a string naming the
 * remote operation and its parameter types. Replies are cast to Vector, or to String in
 * oodbCreateId, and handed straight back, while the void methods discard them. No state is kept
 * between calls; ServiceNotFoundException and RemoteException become MidLayerAccessException
 * everywhere except oodbCreateId.
 */
package agency.rmiAccess.client;

import agency.MidLayerAccessException;
import agency.RMIConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Vector;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

/**
 * Has no fields and needs no instance, since every member is static and each call builds its own
 * argument array and does its own lookup.
 */
public class RandomDataAccessClient {
    /**
     * Sends the stream, the vector and the selector to the operation
     * randomDataAccess_OutputStream_Vector_int and ignores any reply. The selector is documented
     * beside its parameter as 0 for an XML file and 1 for the screen, but it is passed on
     * unchecked, so any other int reaches the service unchanged.
     */
    public static void randomDataAccess(OutputStream outputStream,  /*输出流*/
                                         Vector desVector, /*输出内容*/
                                         int dection) /*输出选择 0-xml文件 1-界面*/
            throws MidLayerAccessException {
        // The array carries no names, only positions, so slot order must match the parameter types
        // spelled out in the operation name below: slot 0 is the stream, slot 1 the vector, slot 2
        // the boxed selector.
        Object[] params =new Object[3];
        params[0] = outputStream;
        params[1] = desVector;
        // Boxing is required because params is an Object array; new Integer always allocates a
        // fresh object instead of using the Integer cache.
        params[2] = new Integer(dection);
        try {
            // The service is looked up again on every call rather than cached, so each request
            // pays for a lookup and picks up whatever host and port RMIConfig returns at that
            // moment.
            ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "randomDataAccess_OutputStream_Vector_int",params);

        } catch (ServiceNotFoundException e) {
            // Only the message text is carried over; the original exception is not attached as a
            // cause, so its type and stack trace are not available to callers.
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
    }

    /**
     * Builds the same three arguments as randomDataAccess and invokes the same operation name, so
     * the two methods send identical requests; editing one without the other would make them
     * diverge.
     */
    public static void randomData(OutputStream outputStream,  /*输出流*/
                                       Vector desVector, /*输出内容*/
                                       int dection) /*输出选择 0-xml文件 1-界面*/
            throws MidLayerAccessException {
        Object[] params =new Object[3];
        params[0] = outputStream;
        params[1] = desVector;
        params[2] = new Integer(dection);
        try {
            ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "randomDataAccess_OutputStream_Vector_int",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
    }

    /**
     * Seven arguments are sent in declaration order, and both rates are boxed to Integer. The
     * reply is cast to Vector; a failed call throws MidLayerAccessException.
     */
    public static Vector receive(InputStream inputStream, /*输入流*/
                                 String desDatabase, /*目的数据库名*/
                                 String desTableName, /*目的表名*/
                                 String desTableFormat, /*本地xml*/
                                 String columnToPrimaryKeyName, /*转换表名*/
                                 int faultToleranceRate,  /*容错率 0-1($$) 0-5(学校) 1-4(专业) 2-3(年级) 3-2（班级） 4-1(学生id)*/
                                 int redundancyRate)  /*存储冗余率*/
            throws MidLayerAccessException {
        // This starting Vector is never returned: a successful call replaces it with the reply,
        // and a failed lookup or remote call throws instead.
        Vector returnValue = new Vector();
        Object[] params =new Object[7];
        params[0] = inputStream;
        params[1] = desDatabase;
        params[2] = desTableName;
        params[3] = desTableFormat;
        params[4] = columnToPrimaryKeyName;
        // Only position tells the two rates apart on the remote side, so swapping slots 5 and 6
        // would silently swap their meaning. For example, rates 3 and 2 travel as Integer 3 in
        // slot 5 and Integer 2 in slot 6.
        params[5] = new Integer(faultToleranceRate);
        params[6] = new Integer(redundancyRate);
        try {
            // If invoke yields null, the cast succeeds and null is returned. A reply of any other
            // non-Vector type throws ClassCastException here instead of being caught.
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "receive_InputStream_String_String_String_String_int_int",
                    params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Reads a range of records, with startRec and reclength boxed into slots 2 and 3 between the
     * two names and the condition vector. For startRec 10 and reclength 5 the array holds Integer
     * 10 and Integer 5 there; negative or zero values are not checked here and are forwarded as
     * given.
     */
    public static Vector oodbRead(String sas_filename,
                                  String oodb_type,
                                  int startRec, /*起始记录号*/
                                  int reclength, /*希望读出来的长度*/
                                  Vector condition, /*查询条件*/
                                  String columnName,
                                  String privilegetype)
            throws MidLayerAccessException  {
        Vector returnValue = new Vector();
        Object[] params =new Object[7];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = new Integer(startRec);
        params[3] = new Integer(reclength);
        params[4] = condition;
        params[5] = columnName;
        params[6] = privilegetype;
        try {
            // As with receive, a null reply comes back as null, and a reply of another type fails
            // at this cast with an exception the catch clauses below do not handle.
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbRead_String_String_int_int_Vector_String_String",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Overload taking condition, column and option vectors, each placed by reference in the array.
     * Being static synchronized, it locks the class object, so it never overlaps the other
     * synchronized methods here, while unsynchronized ones such as the seven-argument oodbRead can
     * still run alongside it.
     */
    public static synchronized Vector oodbRead(String sasFilename,
                                               String oodbType,
                                               Vector condition, /*查询条件*/
                                               Vector column,
                                               Vector option)
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[5];
        params[0] = sasFilename;
        params[1] = oodbType;
        params[2] = condition;
        params[3] = column;
        params[4] = option;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbRead_String_String_Vector_Vector_Vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * The compiler picks this overload when the third argument is a String. Because all overloads
     * share the Java name, only the operation name string oodbRead_String_String_String_Vector
     * distinguishes this request from the other oodbRead variants.
     */
    public static synchronized Vector oodbRead(String sasFilename,
                                               String oodbType,
                                               String relation,
                                               Vector column)
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[4];
        params[0] = sasFilename;
        params[1] = oodbType;
        params[2] = relation;
        params[3] = column;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbRead_String_String_String_Vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Allocates seven slots but fills only the first four, so slots 4 to 6 hold null when the
     * array is passed to invoke.
     */
    public static synchronized Vector oodbFuzzyquery(String sasFilename,
                                               String oodbType,
                                               Vector condition,
                                               Vector column)
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[7];
        params[0] = sasFilename;
        params[1] = oodbType;
        params[2] = condition;
        params[3] = column;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbFuzzyquery_String_String_Vector_Vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Uses the same argument layout as oodbFuzzyquery, including the three trailing null slots;
     * the only difference in the request is the operation name string.
     */
    public static synchronized Vector oodbFuzzyquery2(String sasFilename,
                                                     String oodbType,
                                                     Vector condition,
                                                     Vector column)
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[7];
        params[0] = sasFilename;
        params[1] = oodbType;
        params[2] = condition;
        params[3] = column;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbFuzzyquery2_String_String_Vector_Vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * The value returned by invoke is discarded; a failed call throws MidLayerAccessException.
     */
    public static void oodbGetSchema(String filename,
                                            String foodb_type,
                                            String tempType,
                                            String host_name,
                                            String userid)
            throws MidLayerAccessException  {
        // Seven slots are allocated and the five parameters fill slots 0 to 4 in order, leaving
        // the last two null.
        Object[] params =new Object[7];
        params[0] = filename;
        params[1] = foodb_type;
        params[2] = tempType;
        params[3] = host_name;
        params[4] = userid;
        try {
            ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbGetSchema_String_String_String_String_String",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
    }

    /**
     * condition is typed Object rather than Vector, so any value, null included, goes into slot 4
     * unchanged, and the operation name records that slot as Object.
     */
    public static synchronized Vector oodbReadRelattr(String sasFilename,
                                                      String oodbType,
                                                      String relation,
                                                      String attribute,
                                                      Object condition,
                                                      Vector column)
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[6];
        params[0] = sasFilename;
        params[1] = oodbType;
        params[2] = relation;
        params[3] = attribute;
        params[4] = condition;
        params[5] = column;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbReadRelattr_String_String_String_String_Object_Vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Identifies a record by both a key string and an int id. With primaryKey 42, params holds the
     * file name, oodb_type, the key and Integer 42, in that order.
     */
    public static Vector oodbRemote(String sas_filename,  /*sas文件名*/
                                    String oodb_type,  /*表名*/
                                    String key,  /*对应数据库中应该有的一个关键字*/
                                    int primaryKey) /*数据表中的id*/
            throws  MidLayerAccessException  {
        Vector returnValue = new Vector();
        Object[] params =new Object[4];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = key;
        params[3] = new Integer(primaryKey);
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbRemote_String_String_String_int",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Column names go in slot 3 and new values in slot 4, each vector passed whole. Their sizes
     * are not compared here, so vectors of unequal length are forwarded as they are.
     */
    public static Vector oodbUpdaterp(String sas_filename,
                                      String oodb_type,
                                      int primaryKey, /*数据表中的id*/
                                      Vector columnvalue_vector, /*字符串向量 内容是哪些字段被更新*/
                                      Vector value_vector)  /*字符串是向量 内容是更新to的值*/
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[5];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = new Integer(primaryKey);
        params[3] = columnvalue_vector;
        params[4] = value_vector;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbUpdaterp_String_String_int_vector_vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Like oodbUpdaterp, but the record is chosen by the String key in slot 2 instead of a boxed
     * int, so this method needs no boxing.
     */
    public static Vector oodbUpdaterk(String sas_filename,
                                      String oodb_type,
                                      String key, /*对应数据库中应该有的一个关键字*/
                                      Vector columnvalue_vector, /*字符串向量 内容是哪些字段被更新*/
                                      Vector value_vector)  /*字符串是向量 内容是更新to的值*/
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[5];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = key;
        params[3] = columnvalue_vector;
        params[4] = value_vector;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbUpdaterk_String_String_string_vector_vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Sends a start and end id as two Integers; for start 3 and end 7 the array holds Integer 3 in
     * slot 2 and Integer 7 in slot 3. No ordering check is made, so an end below the start is
     * forwarded unchanged.
     */
    public static Vector oodbRemoverp(String sas_filename,
                                      String oodb_type,
                                      int primaryKeyStart, /*要删除的第一个数据的主码*/
                                      int primaryKeyEnd) /*要删除的最后一个数据的主码*/
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[4];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = new Integer(primaryKeyStart);
        params[3] = new Integer(primaryKeyEnd);
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbRemoverp_String_String_int_int",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Three-slot request with the key last. A null key is placed in the array like any other
     * value, and nothing here rejects it.
     */
    public static Vector oodbRemoverk(String sas_filename,
                                      String oodb_type,
                                      String key) /*根据关键字删除一条数据*/
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[3];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = key;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbRemoverk_String_String_string",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * value_vector is stored as a single argument in slot 2 rather than spread over several slots,
     * so the whole vector travels as one element of params.
     */
    public static Vector oodbInserttail(String sas_filename,
                                        String oodb_type, /*表名*/
                                        Vector value_vector) /*插入的数据*/
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[3];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = value_vector;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbInserttail_String__String_vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /**
     * Differs from oodbInserttail by an int primaryKey boxed into slot 2, which moves value_vector
     * to slot 3; the two requests are told apart by their operation names.
     */
    public static Vector oodbInsertlogic(String sas_filename,
                                         String oodb_type,
                                         int primaryKey,
                                         Vector value_vector)
            throws MidLayerAccessException {
        Vector returnValue = new Vector();
        Object[] params =new Object[4];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = new Integer(primaryKey);
        params[3] = value_vector;
        try {
            returnValue =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbInsertlogic_String_String_int_Vector",params);

        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnValue;
    }

    /*返回该表最后编号*/
    public static Vector oodbGetrecnum(String sas_filename,
                                       String oodb_type) /*表名*/
            throws MidLayerAccessException {
        // The result arrives inside a Vector rather than as an int, so callers have to take the
        // value out of the returned elements themselves.
        Vector returnVector = new Vector();
        Object[] params =new Object[2];
        params[0] = sas_filename;
        params[1] = oodb_type;
        try {
            returnVector =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                                              "oodbGetrecnum_String_String",params);
        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnVector;
    }

    /**
     * Uses the same three-slot layout as oodbRemoverk, two names and a key, and differs only in
     * the operation name; the reply is cast to Vector.
     */
    public static Vector oodbGetph(String sas_filename,
                                       String oodb_type,
                                       String key)
            throws MidLayerAccessException {
        Vector returnVector = new Vector();
        Object[] params =new Object[3];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = key;
        try {
            returnVector =(Vector) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbGetph_String_String_String",params);
        } catch (ServiceNotFoundException e) {
            throw new MidLayerAccessException(e.getMessage());
        } catch (RemoteException e) {
            throw new MidLayerAccessException(e.getMessage());
        }
        return returnVector;
    }

    /*根据特定条件创建流水号*/
    public static String oodbCreateId(String sas_filename,
                                         String oodb_type,
                                         String referenceFile,
                                         String starid)
    {
        // Unlike every other method here, this one declares no MidLayerAccessException. Lookup and
        // remote failures are only printed to standard error, and the String created on this line
        // is returned, so callers see no exception when the call fails.
        String returnValue = new String();
        Object[] params =new Object[4];
        params[0] = sas_filename;
        params[1] = oodb_type;
        params[2] = referenceFile;
        params[3] = starid;
        try {
            // A reply that is not a String raises ClassCastException at this cast, and neither
            // catch clause below handles it.
            returnValue =(String) ServiceManager.lookupService(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),
                    RMIConfig.getRANDOM_DATA_ACCESS_PORT(),
                    "RandomDataAccessService").invoke(
                    "oodbCreateId_String_String_String_String",params);
        } catch (ServiceNotFoundException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return returnValue;
    }
}
