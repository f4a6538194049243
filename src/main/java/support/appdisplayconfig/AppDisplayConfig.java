/*
 * Holds one application's display settings (look-and-feel name, font family, size and style),
 * reads and writes them under a shared preferences node, and pushes them into Swing's global
 * UIManager state. Each setting is a preference key prefixed with the application name. A missing
 * key falls back to the value stored under the default-configuration name, which in turn falls
 * back to built-in values. loadFromPreference builds an instance, the setters change it,
 * saveToPreference persists it and apply installs it; setDefualtFont separately forces one font
 * onto every font default.
 */
package support.appdisplayconfig;

import java.awt.Font;
import java.util.Enumeration;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.apache.log4j.Logger;
import org.kdmmi.QuaquaManager;

import support.SystemConfig;

public class AppDisplayConfig
{
    /**
     * Prefix of every preference key this instance reads or writes; for example "Editor" gives the
     * key "Editor.FontSize".
     */
    private String appName = null;

    /**
     * A display name matched against UIManager.LookAndFeelInfo.getName() in apply, not a class
     * name; null means apply leaves the look and feel alone.
     */
    private String lookAndFeelName = null;

    private String fontName = null;

    /**
     * -1 marks an unset size: saveToPreference removes the key, and apply keeps each default
     * font's own size.
     */
    private int fontSize = -1;

    /**
     * Bit mask of Font.BOLD and Font.ITALIC; Font.PLAIN (0) is treated as unset when saving.
     */
    private int fontStyle = Font.PLAIN;

    private static final Logger log =
            Logger.getLogger(AppDisplayConfig.class);

    public void saveToPreference()
    {
        // Every instance shares this one node, so only the appName prefix keeps the keys of
        // different applications apart.
        Preferences prefs
                = SystemConfig.getSystemPreferences().node("AppDisplayConfig");
        // An unset value deletes its key instead of storing the sentinel, so a later load falls
        // back to the default entry. For example, an app saved with fontSize -1 reloads with the
        // default entry's size, which is 14 when that too is unset.
        if (lookAndFeelName == null)
        {
            prefs.remove(appName + ".LookAndFeelName");
        }
        else
        {
            prefs.put(appName + ".LookAndFeelName", lookAndFeelName);
        }
        if (fontName == null)
        {
            prefs.remove(appName + ".FontName");
        }
        else
        {
            prefs.put(appName + ".FontName", fontName);
        }
        if (fontSize == -1)
        {
            prefs.remove(appName + ".FontSize");
        }
        else
        {
            prefs.putInt(appName + ".FontSize", fontSize);
        }
        // Plain style is also stored by removing the key, so an app set back to plain reloads with
        // the default entry's style.
        if (fontStyle == Font.PLAIN)
        {
            prefs.remove(appName + ".FontStyle");
        }
        else
        {
            prefs.putInt(appName + ".FontStyle", fontStyle);
        }
        // A failed flush is only reported on standard error; the caller gets no exception.
        try
        {
            prefs.flush();
        }
        catch (BackingStoreException e)
        {
            System.err.println("flush preferences error!");
        }
    }

    public static AppDisplayConfig loadFromPreference(String appName)
    {
        Preferences prefs
                = SystemConfig.getSystemPreferences().node("AppDisplayConfig");
        // The default entry is loaded first because its values are the fallbacks for every other
        // application's keys.
        AppDisplayConfig configForDefault = loadDefaultConfig(prefs);
        // Asking for the default entry by name returns it directly, with only its built-in
        // fallbacks.
        if ("<缺省配置>".equals(appName))
        {
            return configForDefault;
        }
        AppDisplayConfig config = new AppDisplayConfig();
        config.appName = appName;
        // Each field resolves in order: the app's own key, then the default entry's stored value,
        // then the built-in value chosen in loadDefaultConfig.
        config.lookAndFeelName = prefs.get(appName + ".LookAndFeelName",
                                           configForDefault.getLookAndFeelName());
        config.fontName = prefs.get(appName + ".FontName",
                                    configForDefault.getFontName());
        config.fontSize = prefs.getInt(appName + ".FontSize",
            configForDefault.getFontSize());
        config.fontStyle = prefs.getInt(appName + ".FontStyle",
            configForDefault.getFontStyle());
        return config;
    }

    private static AppDisplayConfig loadDefaultConfig(Preferences prefs)
    {
        // Any os.name that contains "windows", in any letter case, picks the Windows look and
        // feel; every other platform gets Metal.
        String osName = System.getProperty("os.name");
        boolean isWinPlatform = ((osName.toLowerCase().indexOf("windows") != -1));
        String lafName = null;
        if (isWinPlatform)
        {
            lafName = "Windows";
        }
        else
        {
            lafName = "Metal";
        }
        AppDisplayConfig config = new AppDisplayConfig();
        // This must equal the name tested in loadFromPreference, since both address the same
        // default keys.
        String defaultAppName = "<缺省配置>";
        config.appName = defaultAppName;
        config.lookAndFeelName = prefs.get(defaultAppName + ".LookAndFeelName", lafName);
        // Built-in fallbacks used when the default entry has nothing stored: a fixed font family,
        // size 14 and plain style.
        config.fontName = prefs.get(defaultAppName + ".FontName", "宋体");
        config.fontSize = prefs.getInt(defaultAppName + ".FontSize", 14);
        config.fontStyle = prefs.getInt(defaultAppName + ".FontStyle", Font.PLAIN);
        return config;
    }

    public void apply()
    {
        log.info("界面名称： " + appName);
        log.info("界面样式: " + lookAndFeelName);
        log.info("界面字体：Font[" + fontName + ", " + fontSize + ", " + fontStyle + " ]");
        try
        {
            // The look and feel is switched first so that the font loop below walks the defaults
            // of the newly installed one.
            if (lookAndFeelName != null)
            {
                UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
                // Installed entries are matched by display name and the first match wins; a name
                // that matches none leaves the current look and feel in place.
                for (int j = 0; j < lafs.length; j++)
                {
                    UIManager.LookAndFeelInfo laf = lafs[j];
                    if (laf.getName().equals(lookAndFeelName))
                    {
                        try
                        {
                            // plaf style 3 keeps the current look and feel
                            if (QuaquaManager.getPlafStyle() != 3)
                            UIManager.setLookAndFeel(laf.getClassName());
                        }
                        catch (Exception e)
                        {
                            // A failed switch is printed and the loop still stops here, so the
                            // fonts are then applied over the old look and feel.
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            // Fonts are replaced only when a family name is set; with a null name every font
            // default stays untouched, whatever size or style is stored.
            if (fontName != null)
            {
                UIDefaults defaults = UIManager.getDefaults();
                for (Enumeration en = defaults.keys(); en.hasMoreElements();)
                {
                    Object key = en.nextElement();
                    Object value = defaults.get(key);
                    // Only FontUIResource values are replaced, so fonts not marked as
                    // look-and-feel resources keep their values.
                    if (value instanceof FontUIResource)
                    {
                        Font font = (Font) value;
                        Font newFont = null;
                        if (fontName == null && fontSize == -1)
                        {
                            newFont = font.deriveFont(fontStyle);
                        }
                        else if (fontName != null && fontSize != -1)
                        {
                            // With both name and size set, every font default becomes the same
                            // font; for example size 16 with style BOLD gives that family at
                            // 16-point bold for every key.
                            newFont = new Font(fontName, fontStyle, fontSize);
                        }
                        else if (fontName != null)
                        {
                            // With size -1 each key keeps its own point size, so a 12-point
                            // default and a 14-point default both change family and style but stay
                            // at 12 and 14.
                            newFont = new Font(fontName, fontStyle, font.getSize());
                        }
                        else
                        {
                            newFont = font.deriveFont(fontSize);
                        }
                        // Wrapping the new font in FontUIResource keeps it matching the instanceof
                        // test, so a later apply or setDefualtFont can replace it again.
                        defaults.put(key, new FontUIResource(newFont));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while applying is printed rather than thrown, so part of the
            // configuration may already be in effect.
            e.printStackTrace();
        }
    }

    public String getAppName()
    {
        return appName;
    }

    public String getFontName()
    {
        return fontName;
    }

    public int getFontSize()
    {
        return fontSize;
    }

    public int getFontStyle()
    {
        return fontStyle;
    }

    public String getLookAndFeelName()
    {
        return lookAndFeelName;
    }

    public void setAppName(String name)
    {
        appName = name;
    }

    public void setFontName(String fontName)
    {
        this.fontName = fontName;
    }

    public void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;

    }

    public void setFontStyle(int fontStyle)
    {
        this.fontStyle = fontStyle;

    }

    public void setLookAndFeelName(String n)
    {
        lookAndFeelName = n;
    }

    /**
     * Replaces every FontUIResource default with the single font f, dropping each key's own size
     * and style; it neither reads nor changes any instance's fields.
     */
    public static void setDefualtFont(Font f)
    {
        UIDefaults defaults = UIManager.getDefaults();
        for (Enumeration en = defaults.keys(); en.hasMoreElements();)
        {
            Object key = en.nextElement();
            Object value = defaults.get(key);
            if (value instanceof FontUIResource)
            {
                defaults.put(key, new FontUIResource(f));
            }
        }
    }
}
