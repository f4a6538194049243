package support;

/**
 * 基于关系型数据库的属性对象类
 * @see   support.DBAttribute
 *
 */
public class RDBAttribute  extends DBAttribute
{
  /**
   * 构造子
   */
  protected RDBAttribute ()
  {
  	super(); 
  }
  

	/**
	 * 构造子
	 * @param attriName 属性名
	 * @param type      属性类别（VARCHAR/INT/LONG/...）
	 */  
  public RDBAttribute(String attriName,String type)
  {
  	super(attriName,type);
  }

	/**
	 * 构造子
	 * @param attriName 属性名
	 * @param type      属性类别（VARCHAR/INT/LONG/...）
	 * @param hasLength 是否有长度
	 * @param mandatory 是否必填
	 */  
  public RDBAttribute(String attriName,String type,boolean hasLength ,String mandatory)
  {
    super(attriName,type,hasLength,mandatory);
  }  
  
 	/**
	 * 构造子
	 * @param field     属性名
	 * @param type      属性类别（VARCHAR/INT/LONG/...）
	 * @param length    属性的长度
	 * @param hasLength 是否有长度
	 * @param mandatory 是否必填
	 * @param memo      属性备注
	 */ 
  public RDBAttribute(String field, String type, int length, boolean hasLength, String mandatory, String memo){
    super(field,type,length,hasLength,mandatory,memo);
  }
}
