package pictureeditor.fig;

/**
 * 图素颜色的特殊值。颜色列（如color_config、electric_island的line_color、fill_color）中保存这些值时
 * 不表示具体的颜色，而直接作为"画的时候使用的颜色类别"；具体颜色的类别为3（边框、填充）、
 * 4（闪烁高电平色）和5（闪烁低电平色）。
 */
public class StaticFinals {

	/** 使用图素自身的缺省颜色 */
	public static final int DEFAULT_COLOR = 0;

	/** 使用电压等级的颜色 */
	public static final int VOLTAGE_COLOR = 1;

	/** 不画 */
	public static final int NO_PAINT = 2;
}
