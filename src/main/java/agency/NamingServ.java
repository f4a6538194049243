/*
 * Sends queries to the "namingserv" service over one static Socket and decodes the replies into
 * Vectors. Each public query builds a Vector of [type, value] field pairs and calls send, which
 * opens the socket through getSocket if needed and writes the fields. The query then reads the
 * reply with receiveData and passes the rows to Transact.Transact. Every request starts with
 * command byte 7, a libtype byte, four empty strings and a short length that counts the remaining
 * bytes at 4 per int and 40 per string. The socket, the server address and the retry counters
 * countj and count are static, so all queries share them.
 */
package agency;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

import support.SystemConfig;

public class NamingServ {

    /**
     * Single connection used by every request. getSocket opens it only while it is null, and send
     * closes it and sets it back to null after a failed write, so the next call reconnects.
     */
    public static Socket socket = null;

    //当前登录服务器ip
    public static String serverName;

    //当前登录服务器port
    public static int serverPort;

    /**
     * Shared connect/read retry counter. Reads reset it to 0 on success, and reads and send reset
     * it to 1 after giving up.
     */
    public static int countj = 1;

    /**
     * Retry counter used only for failed writes in send. A successful write sets it to 0, each
     * failure increments it, and another attempt follows while it is below 3.
     */
    public static int count = 1;

    /**
     * Elapsed milliseconds of the latest timed request, computed as current time minus timeS when
     * Debug.DEBUG_TIME_NAMINGSERV is set.
     */
    public static long timeE;
    /**
     * Start time recorded at the top of each query method when the timing flag is set.
     */
    public static long timeS;

    /**
     * 获取Socket连接
     *
     * @param serviceName 服务名
     * @param server      指定的服务器
     * @throws MidLayerAccessException
     */
    public static void getSocket(String serviceName, String server) throws MidLayerAccessException {
        // Diagnostic printing is on only when SystemConfig's running state is exactly the string
        // "true".
        boolean FLAGE = false;
        FLAGE = SystemConfig.getRunningState().equals("true");

        // Does nothing while a socket is open, so the service and server arguments matter only for
        // the first connection or after send has discarded a broken socket.
        if (socket == null) {
            //调用ServLocator.socketInformation()方法获取服务地址
            Vector temp = ServLocator.socketInformation(serviceName, server);
            if (FLAGE) {
                System.out.println("temp==============" + temp);
            }

            // An empty address vector leaves socket null, and send detects that and retries.
            // Because the host is read from index 1 and the port from index 2, a non-empty vector
            // must hold at least three elements.
            if (temp.size() != 0) {//有服务地址

                // Start time for the connection-duration message printed in the finally block.
                long SS = System.currentTimeMillis();

                serverName = temp.get(1).toString().trim();

                // A non-numeric port makes parseInt throw NumberFormatException, which this method
                // does not catch.
                serverPort = Integer.parseInt(temp.get(2).toString());

                //如果服务器地址存在
                if (serverName != null) {
                    if (FLAGE) {
                        System.out.println("openServer - 第1次连接服务器 " + serverName + ":" + serverPort);
                    }

                    try {
                        // A null return is treated like a failed connect: the method returns
                        // quietly with socket still null. Otherwise a read timeout is set only
                        // when getTimeOut returns zero or more, and Socket.setSoTimeout treats
                        // zero as no timeout.
                        socket = SocketOpener.openSocket(serverName, serverPort);

                        if (socket == null) {
                            if (FLAGE) {
                                System.out.println("openServer - Connect server " + serverName + ":" + serverPort + " Error!!");
                            }
                            return;
                        }

                        //Socket连接超时设置
                        if (SocketConnectBase.getTimeOut("namingserv") >= 0)
                            socket.setSoTimeout(SocketConnectBase.getTimeOut("namingserv"));
                        if (FLAGE) {
                            System.out.println(serviceName + ": 人机建立连接！" + serverName);
                        }
                    } catch (IOException e) {
                        // An IOException here is swallowed. If it came from setSoTimeout rather
                        // than from opening, socket has already been assigned and stays set.
                        if (FLAGE) {
                            System.out.println("openServer - Connect server " + serverName + ":" + serverPort + " Error!!");
                        }
                        return;
                    } finally {//无论Socket连接是否异常，均计算连接耗时
                        // Runs on both early returns and on success, so the elapsed time is
                        // printed whatever the outcome.
                        if (FLAGE) {
                            System.out.println("连接 " + serverName + ":" + serverPort + " 时间: " + (System.currentTimeMillis() - SS) + "毫秒");
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a libtype 1 request whose only field after the length is an int 1, then returns the
     * parsed reply. host is used only when passing it to the recursive retries. An exception from
     * send propagates to the caller.
     */
    public static Vector oodbGetSt(String host) throws MidLayerAccessException {

        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeS = System.currentTimeMillis();
        }

        /*oodbGet命名服务*/
        Vector vectorAll = new Vector();

        //命令标志
        Vector byte1 = new Vector();
        // Header shared by every request in this class: command byte 7, then a libtype byte, then
        // four empty strings, then the short length.
        byte1.addElement("byte");
        byte1.addElement("7");
        vectorAll.add(byte1);

        //libtype
        Vector libtype = new Vector();
        libtype.addElement("byte");
        libtype.addElement("1");
        vectorAll.add(libtype);

        //appAdder
        Vector appAdder = new Vector();
        appAdder.addElement("string");
        appAdder.addElement("");
        vectorAll.add(appAdder);

        //userName
        Vector userName = new Vector();
        userName.addElement("string");
        userName.addElement("");
        vectorAll.add(userName);

        //userPass
        Vector userPass = new Vector();
        userPass.addElement("string");
        userPass.addElement("");
        vectorAll.add(userPass);

        //dbName
        Vector dbName = new Vector();
        dbName.addElement("string");
        dbName.addElement("");
        vectorAll.add(dbName);

        /*长度*/
        Vector req = new Vector();
        req.addElement("short");
        // The length counts the bytes after it, here a single 4-byte int.
        req.addElement("4");
        vectorAll.add(req);

        /*getFlag*/
        Vector getFlag = new Vector();
        getFlag.addElement("int");
        getFlag.addElement("1");
        vectorAll.add(getFlag);

        /*发送数据*/
        send(vectorAll);
        /*接收返回参数*/
        InputStream ins = null;
        Vector order = new Vector();

        // If send gave up without throwing, for example after its write retries ran out, socket is
        // null. Nothing is read and the empty order Vector is returned.
        if (socket != null) {
            try {
                ins = socket.getInputStream();
            } catch (IOException e) {
                // A retry re-runs the whole method, so the request is sent again, while countj is
                // below 3. countj is shared with send and the other queries, so failures in one
                // call use up attempts of the next.
                if (countj < 3) {
                    countj++;
                    try {
                        Thread.currentThread();
                        // Pauses 100 ms before the retry. An interruption is ignored and the retry
                        // goes ahead.
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }

                    return oodbGetSt(host);
                } else {
                    throw new MidLayerAccessException("输入流有问题");
                }

            }

            Vector result = null;

            try {
                result = receiveData(ins);
                // Success sets countj to 0, not 1. The next run of failures then steps 0→1→2→3,
                // which allows three retries instead of two.
                countj = 0;
            } catch (MidLayerAccessException ex) {
                if (countj < 3) {
                    countj++;
                    try {
                        Thread.currentThread();
                        Thread.sleep(100);
                    } catch (InterruptedException ex1) {
                    }

                    return oodbGetSt(host);
                } else {
                    // After the retries are used up, the error is only printed, and result stays
                    // null when it is handed to Transact.Transact.
                    countj = 1;
                    ex.printStackTrace();
                }
            }

            /*解析返回参数*/
            order = Transact.Transact(result, null);
        }

        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeE = System.currentTimeMillis() - timeS;
            System.err.println("人机代理取数所消耗时间(oodbGetSt)：" + timeE + " 毫秒");
        }

        return order;

    }

    /**
     * Sends a libtype 1 request carrying one 40-byte string per entry of order, preceded by an int
     * equal to order.size() + 1. A null order falls back to oodbGetSt. Example: three names give a
     * length of 4 + 40*3 = 124 and an int field of 4.
     */
    public static Vector oodbGetVollevel(Vector order, String host) throws MidLayerAccessException {

        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeS = System.currentTimeMillis();
        }

        /*oodbGet命名服务*/
        if (order != null) {
            Vector vectorAll = new Vector();

            //命令标志
            Vector byte1 = new Vector();
            byte1.addElement("byte");
            byte1.addElement("7");
            vectorAll.add(byte1);

            //libtype
            Vector libtype = new Vector();
            libtype.addElement("byte");
            libtype.addElement("1");
            vectorAll.add(libtype);

            //appAdder
            Vector appAdder = new Vector();
            appAdder.addElement("string");
            appAdder.addElement("");
            vectorAll.add(appAdder);

            //userName
            Vector userName = new Vector();
            userName.addElement("string");
            userName.addElement("");
            vectorAll.add(userName);

            //userPass
            Vector userPass = new Vector();
            userPass.addElement("string");
            userPass.addElement("");
            vectorAll.add(userPass);

            //dbName
            Vector dbName = new Vector();
            dbName.addElement("string");
            dbName.addElement("");
            vectorAll.add(dbName);

            /*长度*/
            Vector req = new Vector();
            req.addElement("short");
            // One 4-byte int plus 40 bytes for each name string appended below.
            req.addElement(String.valueOf(4 + 40 * order.size()));
            vectorAll.add(req);

            /*getFlag*/
            Vector getFlag = new Vector();
            getFlag.addElement("int");
            getFlag.addElement(String.valueOf(order.size() + 1));
            vectorAll.add(getFlag);

            /*条件名称*/
            for (int i = 0; i < order.size(); i++) {
                Vector orderName = new Vector();
                orderName.addElement("string");
                // Null entries are sent as empty strings, so the number of string fields still
                // matches the length.
                if (order.get(i) == null) {
                    orderName.addElement("");
                } else {
                    orderName.addElement(order.get(i));
                }
                vectorAll.add(orderName);
            }

            /*发送数据*/
            send(vectorAll);
            /*接收返回参数*/
            InputStream ins = null;
            Vector order1 = new Vector();

            if (socket != null) {
                try {
                    ins = socket.getInputStream();
                } catch (IOException e) {
                    if (countj < 3) {
                        countj++;
                        try {
                            Thread.currentThread();
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                        }

                        // Retries resend the same order list; countj decides when to stop, as in
                        // oodbGetSt.
                        return oodbGetVollevel(order, host);
                    } else {
                        throw new MidLayerAccessException("输入流有问题");
                    }

                }

                Vector result = null;

                try {
                    result = receiveData(ins);
                    countj = 0;
                } catch (MidLayerAccessException ex) {
                    if (countj < 3) {
                        countj++;
                        try {
                            Thread.currentThread();
                            Thread.sleep(100);
                        } catch (InterruptedException ex1) {
                        }

                        return oodbGetVollevel(order, host);
                    } else {
                        countj = 1;
                        ex.printStackTrace();
                    }
                }

                /*解析返回参数*/
                order1 = Transact.Transact(result, null);
            }

            if (Debug.DEBUG_TIME_NAMINGSERV) {
                timeE = System.currentTimeMillis() - timeS;
                System.err.println("人机代理取数所消耗时间(oodbGetVollevel)：" + timeE + " 毫秒");
            }

            return order1;
        } else {

            // With no names, this is the same request as oodbGetSt.
            return NamingServ.oodbGetSt(host);
        }
    }

    /**
     * 实现命名服务 读取人机对象
     *
     * @param type：类型
     * @param value：名字
     * @return Vector
     * @throws MidLayerAccessException
     */
    public static Vector oodbGetNaming(String type, String value, String host) throws MidLayerAccessException {

        // Looks up a single object by type and name using libtype 3, with a fixed length of 84 =
        // one int (4) plus two strings counted at 40 each.
        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeS = System.currentTimeMillis();
        }

        /*oodbGet命名服务*/
        Vector vectorAll = new Vector();

        //命令标志
        Vector byte1 = new Vector();
        byte1.addElement("byte");
        byte1.addElement("7");
        vectorAll.add(byte1);

        //libtype
        Vector libtype = new Vector();
        libtype.addElement("byte");
        libtype.addElement("3");
        vectorAll.add(libtype);

        //appAdder
        Vector appAdder = new Vector();
        appAdder.addElement("string");
        appAdder.addElement("");
        vectorAll.add(appAdder);

        //userName
        Vector userName = new Vector();
        userName.addElement("string");
        userName.addElement("");
        vectorAll.add(userName);

        //userPass
        Vector userPass = new Vector();
        userPass.addElement("string");
        userPass.addElement("");
        vectorAll.add(userPass);

        //dbName
        Vector dbName = new Vector();
        dbName.addElement("string");
        dbName.addElement("");
        vectorAll.add(dbName);

        /*长度*/
        Vector req = new Vector();
        req.addElement("short");
        req.addElement("84");
        vectorAll.add(req);

        /*函数类型*/
        Vector getFlag = new Vector();
        getFlag.addElement("int");
        // A type of "analog" or "point", trimmed and compared ignoring case, selects function 5;
        // any other type selects 4. type must not be null, or trim throws NullPointerException.
        if (type.trim().equalsIgnoreCase("analog") || type.trim().equalsIgnoreCase("point")) {
            getFlag.addElement("5");
        } else {
            getFlag.addElement("4");
        }
        vectorAll.add(getFlag);

        /*条件类型*/
        Vector t = new Vector();
        t.addElement("string");
        // type and value are sent untrimmed here, unlike oodbCondGet, which trims every string it
        // sends.
        t.addElement(type);
        vectorAll.add(t);

        /*条件名称*/
        Vector v = new Vector();
        v.addElement("string");
        v.addElement(value);
        vectorAll.add(v);

        /*发送数据*/
        send(vectorAll);
        /*接收返回参数*/
        InputStream ins = null;
        Vector order = new Vector();

        if (socket != null) {
            try {
                ins = socket.getInputStream();
            } catch (IOException e) {
                if (countj < 3) {
                    countj++;
                    try {
                        Thread.currentThread();
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }

                    // The retry resends the same type and value and shares the countj limit with
                    // every other query.
                    return oodbGetNaming(type, value, host);
                } else {
                    throw new MidLayerAccessException("输入流有问题");
                }

            }

            Vector result = null;

            try {
                result = receiveData(ins);
                countj = 0;
            } catch (MidLayerAccessException ex) {
                if (countj < 3) {
                    countj++;
                    try {
                        Thread.currentThread();
                        Thread.sleep(100);
                    } catch (InterruptedException ex1) {
                    }

                    return oodbGetNaming(type, value, host);
                } else {
                    countj = 1;
                    ex.printStackTrace();
                }
            }

            /*解析返回参数*/
            order = Transact.Transact(result, null);
        }

        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeE = System.currentTimeMillis() - timeS;
            System.err.println("人机代理取数所消耗时间(oodbGetNaming)：" + timeE + " 毫秒");
        }

        return order;
    }

    /**
     * 实现命名服务 多元化查询
     *
     * @param kind：函数类型
     * @param limit：获取数目限制
     * @param names：名字数组
     * @param paths：所属区域组数组
     * @param codes：编码数组
     * @param groups：所属组数组
     * @param extras：附加项数组
     * @param conditions：条件数组
     * @param orders：排序数组
     * @param host：服务器名称
     * @return Vector
     * @throws MidLayerAccessException
     */
    public static Vector oodbCondGet(int kind, int limit, Vector names, Vector paths,
            Vector codes, Vector groups, Vector extras,
            Vector conditions, Vector orders, String str, String host) throws MidLayerAccessException {
        // Builds a libtype 4 query from optional lists and sends each list as an int count
        // followed by its strings. Lists that are null are sent as a count of 0.
        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeS = System.currentTimeMillis();
        }
        // len starts at 12 for the limit, kind and names-count ints. Each later count adds 4, each
        // string 40 and each condition 84.
        int len = 12;
        /*oodbGet命名服务*/
        Vector vectorAll = new Vector();

        //命令标志
        Vector byte1 = new Vector();
        byte1.addElement("byte");
        byte1.addElement("7");
        vectorAll.add(byte1);

        //libtype
        Vector libtype = new Vector();
        libtype.addElement("byte");
        libtype.addElement("4");
        vectorAll.add(libtype);

        //appAdder
        Vector appAdder = new Vector();
        appAdder.addElement("string");
        appAdder.addElement("");
        vectorAll.add(appAdder);

        //userName
        Vector userName = new Vector();
        userName.addElement("string");
        userName.addElement("");
        vectorAll.add(userName);

        //userPass
        Vector userPass = new Vector();
        userPass.addElement("string");
        userPass.addElement("");
        vectorAll.add(userPass);

        //dbName
        Vector dbName = new Vector();
        dbName.addElement("string");
        dbName.addElement("");
        vectorAll.add(dbName);

        /*长度*/
        Vector req = new Vector();
        req.addElement("short");
        // Placeholder length, replaced at index 6 once len is known. Index 6 is this field's
        // position after the two bytes and the four strings.
        req.addElement("0");
        vectorAll.add(req);

        /*limit*/
        Vector limitF = new Vector();
        limitF.addElement("int");
        limitF.addElement(String.valueOf(limit));
        vectorAll.add(limitF);

        /*函数类型*/
        Vector getFlag = new Vector();
        getFlag.addElement("int");
        getFlag.addElement(String.valueOf(kind));
        vectorAll.add(getFlag);

        /*names*/
        Vector nam = new Vector();
        nam.addElement("int");
        // A null names list is sent as count 0 with no strings. The names count is already part of
        // the starting 12, so it adds nothing to len here.
        if (names != null) {
            nam.addElement(String.valueOf(names.size()));
            vectorAll.add(nam);

            for (int i = 0; i < names.size(); i++) {
                Vector nam1 = new Vector();
                nam1.addElement("string");
                // Every element of a non-null list must be non-null, or toString throws
                // NullPointerException.
                nam1.addElement(names.get(i).toString().trim());
                vectorAll.add(nam1);
                len = len + 40;
            }
        } else {
            nam.addElement("0");
            vectorAll.add(nam);
        }

        /*paths*/
        Vector pat = new Vector();
        pat.addElement("int");
        len = len + 4;
        if (paths != null) {
            pat.addElement(String.valueOf(paths.size()));
            vectorAll.add(pat);

            for (int i = 0; i < paths.size(); i++) {
                Vector pat1 = new Vector();
                pat1.addElement("string");
                pat1.addElement(paths.get(i).toString().trim());
                vectorAll.add(pat1);

                len = len + 40;
            }
        } else {
            pat.addElement("0");
            vectorAll.add(pat);
        }

        /*codes*/
        Vector code = new Vector();
        code.addElement("int");
        len = len + 4;
        if (codes != null) {
            code.addElement(String.valueOf(codes.size()));
            vectorAll.add(code);

            for (int i = 0; i < codes.size(); i++) {
                Vector code1 = new Vector();
                code1.addElement("string");
                code1.addElement(codes.get(i).toString().trim());
                vectorAll.add(code1);

                len = len + 40;
            }
        } else {
            code.addElement("0");
            vectorAll.add(code);
        }

        /*groups*/
        Vector grou = new Vector();
        grou.addElement("int");
        len = len + 4;
        if (groups != null) {
            grou.addElement(String.valueOf(groups.size()));
            vectorAll.add(grou);

            for (int i = 0; i < groups.size(); i++) {
                Vector grou1 = new Vector();
                grou1.addElement("string");
                grou1.addElement(groups.get(i).toString().trim());
                vectorAll.add(grou1);

                len = len + 40;
            }
        } else {
            grou.addElement("0");
            vectorAll.add(grou);
        }

        /*extras*/
        if (kind != 4) {
            Vector extr = new Vector();
            extr.addElement("int");
            len = len + 4;
            if (extras != null) {
                extr.addElement(String.valueOf(extras.size()));
                vectorAll.add(extr);

                for (int i = 0; i < extras.size(); i++) {
                    Vector extr1 = new Vector();
                    extr1.addElement("string");
                    extr1.addElement(extras.get(i).toString().trim());
                    vectorAll.add(extr1);

                    len = len + 40;
                }
            } else {
                extr.addElement("0");
                vectorAll.add(extr);
            }
        }

        /*str*/
        Vector str1 = new Vector();
        str1.addElement("string");
        // str is always sent as one trimmed 40-byte string and must not be null.
        str1.addElement(str.trim());
        vectorAll.add(str1);
        len = len + 40;

        /*conditions*/
        Vector co = new Vector();
        co.addElement("int");
        len = len + 4;
        if (conditions != null) {
            co.addElement(String.valueOf(conditions.size()));
            vectorAll.add(co);

            for (int i = 0; i < conditions.size(); i++) {
                Vector co1 = new Vector();
                co1.addElement("string");
                // Each condition must be a Vector of at least three items: field name, operator
                // and value. They are sent as a string, an int operator code and a string.
                co1.addElement(((Vector) conditions.get(i)).get(0).toString().trim());
                vectorAll.add(co1);

                Vector co2 = new Vector();
                co2.addElement("int");
                // getNum turns the operator into its int code as text. An operator it doesn't
                // recognise yields null as the value of this int field.
                co2.addElement(getNum(((Vector) conditions.get(i)).get(1).toString().trim()));
                vectorAll.add(co2);

                Vector co3 = new Vector();
                co3.addElement("string");
                co3.addElement(((Vector) conditions.get(i)).get(2).toString().trim());
                vectorAll.add(co3);

                // 84 = field name 40 + operator int 4 + value 40.
                len = len + 84;
            }
        } else {
            co.addElement("0");
            vectorAll.add(co);
        }

        /*orders*/
        Vector or = new Vector();
        or.addElement("int");
        len = len + 4;
        if (orders != null) {
            or.addElement(String.valueOf(orders.size()));
            vectorAll.add(or);

            for (int i = 0; i < orders.size(); i++) {
                Vector or1 = new Vector();
                or1.addElement("string");
                or1.addElement(orders.get(i).toString().trim());
                vectorAll.add(or1);

                len = len + 40;
            }
        } else {
            or.addElement("0");
            vectorAll.add(or);
        }

        /*长度*/
        Vector req1 = new Vector();
        req1.addElement("short");
        req1.addElement(String.valueOf(len));
        // Example: kind 5 with two names, one condition and every other list null gives 12 + 80 +
        // 4 + 4 + 4 + 4 (extras) + 40 (str) + 4 + 84 + 4 (orders) = 240.
        vectorAll.set(6, req1);

        /*发送数据*/
        send(vectorAll);
        /*接收返回参数*/
        InputStream ins = null;
        Vector order = new Vector();

        if (socket != null) {
            try {
                ins = socket.getInputStream();
            } catch (IOException e) {
                if (countj < 3) {
                    countj++;
                    try {
                        Thread.currentThread();
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }

                    // The retry rebuilds the entire request from the same arguments, len included.
                    return oodbCondGet(kind, limit, names, paths, codes, groups, extras, conditions, orders, str, host);
                } else {
                    throw new MidLayerAccessException("输入流有问题");
                }

            }

            Vector result = null;

            try {
                result = receiveData(ins);
                countj = 0;
            } catch (MidLayerAccessException ex) {
                if (countj < 3) {
                    countj++;
                    try {
                        Thread.currentThread();
                        Thread.sleep(100);
                    } catch (InterruptedException ex1) {
                    }

                    return oodbCondGet(kind, limit, names, paths, codes, groups, extras, conditions, orders, str, host);
                } else {
                    countj = 1;
                    ex.printStackTrace();
                }
            }

            /*解析返回参数*/
            order = Transact.Transact(result, null);
        }

        if (Debug.DEBUG_TIME_NAMINGSERV) {
            timeE = System.currentTimeMillis() - timeS;
            System.err.println("人机代理取数所消耗时间(oodbCondGet)：" + timeE + " 毫秒");
        }

        return order;
    }

    /**
     * @param s
     * @return 返回操作对应的数字
     */
    private static String getNum(String s) {
        // Maps a comparison operator to its code by trimmed, case-insensitive match: < is -2, <=
        // is -1, = is 0, >= and like are 1, > is 2. Any other string returns null, and a null s
        // throws.
        String temp = null;
        if (s.trim().equalsIgnoreCase("<")) {
            temp = "-2";
        }
        if (s.trim().equalsIgnoreCase("<=")) {
            temp = "-1";
        }
        if (s.trim().equalsIgnoreCase("=")) {
            temp = "0";
        }
        if (s.trim().equalsIgnoreCase(">=") || s.trim().equalsIgnoreCase("like")) {

            temp = "1";
        }
        if (s.trim().equalsIgnoreCase(">")) {
            temp = "2";
        }

        return temp;
    }

    /**
     * 接收返回参数
     *
     * @param input：输入流
     * @return Vector
     * @throws MidLayerAccessException
     */
    private static Vector receiveData(InputStream input) throws MidLayerAccessException {
        // Reads a reply whose records carry no trailing record number.
        return receiveData(input, false);
    }

    /**
     * 接收返回参数
     *
     * @param numbered each record ends with an int, its record number, kept as the last cell
     */
    static Vector receiveData(InputStream input, boolean numbered) throws MidLayerAccessException {

        // Debug output here needs both Debug.DEBUG_RECEIVE_NAMING and a running state of "true".
        boolean FLAGA = false;
        FLAGA = SystemConfig.getRunningState().equals("true");

        Vector ALL = new Vector();
        Vector temp = null;

        int row_cnt;

        // The reply opens with a short status. A positive status means a table follows. -5, -6 and
        // -7 carry a message that is returned as data. Any other value, 0 included, carries a
        // message that is thrown.
        short errcode = Transact.readShort(input, 5);

        if (errcode > 0) {
            /*i*/
            row_cnt = Transact.readInt(input, 5);
            /*maxattr*/
            Transact.readShort(input, 5);
            /*attr_cnt*/
            int attr_cnt = Transact.readShort(input, 5);

            // Column metadata: each column arrives as a 40-byte name followed by three shorts
            // (type, size, flag); flag is read but not used.
            String[] names = new String[attr_cnt];
            short[] type = new short[attr_cnt];
            short[] size = new short[attr_cnt];
            short[] flag = new short[attr_cnt];

            if (Debug.DEBUG_RECEIVE_NAMING && FLAGA) {
                System.out.println("num============" + row_cnt + "--------------" + attr_cnt);
            }

            /*字段名称、类型、大小、标志*/
            temp = new Vector();

            for (int i = 0; i < attr_cnt; i++) {
                names[i] = Transact.readString(input, 40, 5);
                temp.addElement(names[i]);
                type[i] = Transact.readShort(input, 5);
                size[i] = Transact.readShort(input, 5);
                flag[i] = Transact.readShort(input, 5);
            }
            // The first element of the result is always the column-name list and the data rows
            // follow, so N rows give N+1 elements.
            ALL.add(temp);

            byte b;
            byte[] b1;

            int intValue = 0;

            long longValue = 0;
            float floatValue = 0f;
            double doubleValue = 0.0d;
            String strValue = null;

            /*字段值*/
            for (int i = 0; i < row_cnt; i++) {
                temp = new Vector();
                for (int j = 0; j < attr_cnt; j++) {
                    // A type-1 column wider than one byte is rewritten to type 10, so it is read
                    // as a trimmed string. The rewrite stays in the type array, so later rows skip
                    // this check for that column.
                    if (type[j] == 1 && size[j] > 1) {
                        type[j] = 10;
                    }

                    // A column with size 0 or less reads nothing and adds no cell, so its rows
                    // have fewer cells than the header.
                    if (size[j] > 0) {
                        switch (type[j]) {
                            case 1:
                                strValue = Transact.readString(input, size[j], 5);
                                temp.add(String.valueOf(strValue));
                                break;
                            case 2:
                                // Type 2 arrives as an int and is turned into text by
                                // TimeReturn.windowsTime.
                                strValue = TimeReturn.windowsTime(Transact.readInt(input, 5));
                                temp.add(strValue);
                                break;
                            case 3:
                                floatValue = Transact.readFloat(input, 5);
                                temp.add(String.valueOf(floatValue));
                                break;
                            case 4:
                                // Type 4 reads a double when size is 8 and a float for any other
                                // size.
                                if (size[j] == 8) {
                                    doubleValue = Transact.readDouble(input, 5);
                                    temp.add(String.valueOf(doubleValue));
                                } else {
                                    floatValue = Transact.readFloat(input, 5);
                                    temp.add(String.valueOf(floatValue));
                                }
                                break;
                            case 5:
                                intValue = Transact.readInt(input, 5);
                                temp.add(String.valueOf(intValue));
                                break;
                            case 6:
                                intValue = Transact.readShort(input, 5);
                                temp.add(String.valueOf(intValue));
                                break;
                            case 7:
                                b = Transact.readByte(input, 5);
                                // Type 7 is unsigned: a negative byte such as -1 is stored as 255.
                                if (b < 0) {
                                    temp.add(String.valueOf(b + 256));
                                } else {
                                    temp.add(String.valueOf(b));
                                }
                                break;
                            case 8:
                                b = Transact.readByte(input, 5);
                                // Type 8 keeps the byte signed, so -1 stays -1.
                                temp.add(String.valueOf(b));
                                break;
                            case 9:
                                // Type 9 is read by width, for sizes 1, 2 or 4. Any other size
                                // consumes no bytes and adds no cell.
                                if (size[j] == 1) {
                                    b = Transact.readByte(input, 5);
                                    if (b < 0) {
                                        // A negative byte is placed in the last of four bytes
                                        // after three zeros, and that array is decoded with
                                        // Transact.readInt2.
                                        b1 = new byte[4];
                                        for (int index1 = 0; index1 < 4; index1++) {
                                            if (index1 < 3) {
                                                b1[index1] = 0;
                                            } else {
                                                b1[index1] = b;
                                            }
                                        }
                                        temp.add(String.valueOf(Transact.readInt2(b1, 5)));
                                    } else {
                                        temp.add(String.valueOf(b));
                                    }
                                }
                                if (size[j] == 2) {
                                    intValue = Transact.readShort(input, 5);

                                    if (intValue < 0) {
                                        b1 = new byte[2];
                                        // A negative short is written into two bytes with
                                        // Type.putShort, placed after two zero bytes, and decoded
                                        // as an int with readInt2.
                                        Type.putShort(b1, 0, (short) intValue);

                                        byte[] b2 = new byte[4];
                                        for (int index1 = 0; index1 < 4; index1++) {
                                            if (index1 < 2) {
                                                b2[index1] = 0;
                                            } else {
                                                b2[index1] = b1[index1 - 2];
                                            }
                                        }

                                        temp.add(String.valueOf(Transact.readInt2(b2, 5)));

                                    } else {
                                        temp.add(String.valueOf(intValue));
                                    }
                                }
                                if (size[j] == 4) {
                                    // The int is widened to long. If negative, it is re-encoded
                                    // into four bytes, placed after four zero bytes and decoded
                                    // with readLong2.
                                    longValue = Transact.readInt(input, 5);
                                    if (longValue < 0) {
                                        b1 = new byte[4];
                                        Type.putInt(b1, 0, (int) longValue);

                                        byte[] b2 = new byte[8];
                                        for (int index1 = 0; index1 < 8; index1++) {
                                            if (index1 < 4) {
                                                b2[index1] = 0;
                                            } else {
                                                b2[index1] = b1[index1 - 4];
                                            }
                                        }
                                        temp.add(String.valueOf(Transact.readLong2(b2, 5)));

                                    } else {
                                        temp.add(String.valueOf(longValue));
                                    }
                                }
                                break;
                            case 10:
                                strValue = Transact.readString(input, size[j], 5).trim();
                                temp.add(strValue);
                                break;
                            // Unknown types consume no bytes and add no cell.
                            default:
                                break;
                        }
                    }
                }
                // The record number is read after the last column and appended as the final cell
                // of the row.
                if (numbered) {
                    temp.add(String.valueOf(Transact.readInt(input, 5)));
                }
                ALL.add(temp);
            }
        } else if (errcode == -5) {
            // The message is length-prefixed: an int byte count, then that many bytes read as a
            // string.
            temp = new Vector();
            String strValue = Transact.readString(input, Transact.readInt(input, 5), 5);//读取错误代码说明
            // Labelled "特殊：" and returned as an ordinary one-row result instead of being thrown.
            temp.addElement("特殊：");
            temp.addElement(strValue);
            ALL.add(temp);
        } else if (errcode == -6) {
            temp = new Vector();
            String strValue = Transact.readString(input, Transact.readInt(input, 5), 5);//读取错误代码说明
            temp.addElement("特殊：");
            temp.addElement(strValue);
            ALL.add(temp);
        } else if (errcode == -7) {
            temp = new Vector();
            String strValue = Transact.readString(input, Transact.readInt(input, 5), 5);//读取错误代码说明
            temp.addElement("特殊：");
            temp.addElement(strValue);
            ALL.add(temp);
        } else {
            // Any other non-positive status builds an "错误：" row but then throws, so the caller
            // receives only the message through MidLayerAccessException.
            temp = new Vector();
            String strValue = Transact.readString(input, Transact.readInt(input, 5), 5);//读取错误代码说明
            temp.addElement("错误：");
            temp.addElement(strValue);
            ALL.add(temp);
            throw new MidLayerAccessException(strValue);
        }

        return ALL;
    }

    /**
     * 发送数据
     *
     * @param order：发送数据取值相关
     * @throws MidLayerAccessException
     */
    public static void send(Vector order) throws MidLayerAccessException {
        /*获取Socket连接*/
        String serviceName = "namingserv";
        // Uses the last connected server name as the preferred server. On the first call it is
        // still null.
        String host = serverName;

        try {
            getSocket(serviceName, host);
        } catch (MidLayerAccessException e) {
            // If getSocket fails, send retries while countj is below 3. At exactly 3 with
            // Debug.GuoFlag set, ServLocator.flag is set to 0 and one more attempt runs with
            // countj 4. Otherwise countj resets to 1 and the call fails.
            if (countj < 3) {
                try {
                    Thread.currentThread();
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
                countj++;
                send(order);
                return;
            } else {
                if (countj == 3 && Debug.GuoFlag) {
                    ServLocator.flag = 0;
                    countj++;
                    send(order);
                    return;
                } else {
                    countj = 1;
                    throw new MidLayerAccessException("namingserv连接不上");
                }
            }
        }

        /*将参数发送给进程服务器*/
        OutputStream out = null;

        // A non-null socket here may be one opened by an earlier call, reused without a new
        // lookup.
        if (socket != null) {
            try {
                out = socket.getOutputStream();
            } catch (IOException e) {
                throw new MidLayerAccessException("输出流有问题");
            }

            try {
                // Writes each [type, value] pair in order, passing 5 as the last argument, the
                // same value each Transact read passes.
                RandomDataAccess.randomDataAccess(out, order, 5);

                // Resetting count to 0 after a good write gives the next failing write three fresh
                // attempts.
                count = 0;
            } catch (MidLayerAccessException ex) {
                ex.printStackTrace();
                try {
                    // A failed write closes the socket and sets it to null, so the recursive send
                    // reconnects through getSocket before rewriting the whole request.
                    socket.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
                socket = null;

                // Once count reaches 3, the failure is only printed and send returns normally with
                // socket null. The calling query then skips reading and returns an empty Vector.
                if (count < 3) {

                    count++;
                    send(order);
                }
            }
        } else if (countj < 3) {
            // getSocket returned without a connection, because it found no address or the connect
            // failed. Retry while countj is below 3.
            try {
                Thread.currentThread();
                Thread.sleep(100);
            } catch (InterruptedException ex) {
            }
            countj++;
            send(order);
        } else {
            // After the last attempt, countj goes back to 1 so the next request starts with the
            // full retry allowance.
            countj = 1;
            throw new MidLayerAccessException("namingserv连接不上");
        }
    }
}
