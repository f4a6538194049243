/*
 * Loads option settings from sys_VersionConfig.properties into an insertion-ordered map keyed by
 * option name. Each line becomes one VersionInfo holding the option's current value and its list
 * of allowed values with their descriptions. The constructor reads the file at once, and
 * getInstance keeps one lazily created instance; the constructor is public, so callers can build
 * more, and each one reads the file again. Lookups never return null: an unconfigured name yields
 * a VersionInfo with the value "0" and no choices, so its description is empty.
 */
package support.version;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;

import support.SystemConfig;

/**
 * 版本信息的集合类
 */
public class VersionConfigure {

    // 唯一实例
    protected static VersionConfigure configure;

    // 存放所有系统的版本信息类，key为系统名字name
    protected LinkedHashMap verInfos = new LinkedHashMap();

    public VersionConfigure() {
        readVersionFromFile();
    }

    // Singleton，唯一实例
    public static VersionConfigure getInstance() {
        if(configure == null)
            configure = new VersionConfigure();
        return configure;
    }

    // 返回其中所有VersionInfo对象的集合
    public Iterator getVerInfos() {
        return verInfos.values().iterator();
    }

    // 加入一项VersionInfo
    public void addVersionInfo(VersionInfo info) {
        // The first entry for a name wins; a later duplicate is reported on standard error and
        // dropped.
        if (verInfos.containsKey(info.getName())) {
            System.err.println("注意：版本配置文件中已经配置了"
                    + info.getName() + "项，所以这项值为" + info.getValue() + "的配置不生效！");
            return;
        } else {
            verInfos.put(info.getName(), info);
        }
    }

    public void removeAllVersionInfos() {
        verInfos.clear();
    }

    // 根据系统名字name得到对应的VersionInfo
    public VersionInfo getVersionInfo(String strName) {
        if (verInfos.get(strName) != null) {
            return (VersionInfo) verInfos.get(strName);
        } else {
            // 如果某个设置项在版本文件中没有配置，这里也就不用返回null，而是返回一个version=0的VersionInfo,
            // 这样还可以让使用这些设置的程序继续正常工作
            return new VersionInfo(strName, "0");
        }
    }

    // 是否配置了名字为name的VersionInfo
    public boolean contains(String strName) {
        return verInfos.containsKey(strName);
    }

    // 从集合中删除一个VersionInfo
    public VersionInfo removeSystemInfo(String strName) {
        return (VersionInfo) verInfos.remove(strName);
    }

    // 从文件sys_VersionConfig.properties中读入所有的版本配置信息
    public void readVersionFromFile() {
        StringTokenizer st;
        String strLine, strName, strValue = null, strChoiceList;
        int iPos, iGap;

        ArrayList array = new ArrayList();
        BufferedReader br = null;
        try {
            InputStream in = SystemConfig.getConfigFileInputStream("sys_VersionConfig.properties");

            br = new BufferedReader(new InputStreamReader(in));
            while ((strLine = br.readLine()) != null) {
                // A line counts only if it has an = with a colon somewhere after it and does not
                // begin with #; a # after leading spaces does not mark a comment.
                if ((iPos = strLine.indexOf('=')) >= 0
                        && (iGap = strLine.indexOf(':')) > iPos
                        && !strLine.startsWith("#")) {
                    strName = strLine.substring(0, iPos).trim();
                    // For the line App_Context = 1 : 0,off;1,on the name is App_Context and the
                    // value is the string 1, since the value ends at the first colon.
                    strValue = strLine.substring(iPos + 1, iGap).trim();

                    VersionInfo verInfo = new VersionInfo(strName, strValue);

                    // The choices below are added to verInfo even when addVersionInfo dropped it
                    // as a duplicate, so in that case they never reach the map.
                    addVersionInfo(verInfo);
                    // 冒号之后是所有的可选项和各自描述
                    strChoiceList = strLine.substring(iGap + 1, strLine.length());

                    // 分隔strChoiceList中的各对选择信息，用;为分隔符
                    st = new StringTokenizer(strChoiceList, ";");
                    while (st.hasMoreTokens()) {
                        String strChoicePair = st.nextToken();

                        // 在各个选择信息中用,将值和描述分开
                        int piPos = strChoicePair.indexOf(',');
                        // Pairs without a comma are skipped. The text before the first comma is
                        // the value and the rest, commas included, is the description, so 1,on
                        // yields the value 1 and the description on.
                        if (piPos < 0)
                            continue;

                        // 把这个选择加入到当前VersionInfo
                        verInfo.addChoice(strChoicePair.substring(0, piPos).trim(),
                                strChoicePair.substring(piPos + 1, strChoicePair.length()).trim());
                    }

                }
            }
            // Setting br to null after a successful close keeps the code below from closing it a
            // second time; after an exception br is still set, and it is closed there.
            br.close();
            br = null;

        } catch (FileNotFoundException e) {
            System.err.println("版本配置文件VersionConfig.properties没有找到！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (br != null) {
            try {
                br.close();
            } catch (Exception ee) {
            }
        }
    }

    public void printAllVersionConfig() {
        System.out.println("mmi****版本配置信息：");
        Iterator it = getVerInfos();
        while (it.hasNext()) {
            VersionInfo info = (VersionInfo)(it.next());
            System.out.println(info.getName() + " " + info.getValue() + " " + info.getDescr());
        }
    }

    public static void main(String args[]) {
    	VersionInfo info = VersionConfigure.getInstance().getVersionInfo("App_Context");
        String name = info.getName();
        String descr = info.getDescr();
        String value = info.getValue().toString();
        System.out.println(name + " " + value + " " + descr);
        VersionConfigure.getInstance().printAllVersionConfig();
    }

}
