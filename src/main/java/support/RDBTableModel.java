package support;

import java.util.Vector;

/**
 * 数据库字段表格模型类
 * 用来管理数据库字段表格中的字段和DBAttribute对象之间的关系
 * 
 * @see support.CustomTableModel
 *
 */
public class RDBTableModel extends CustomTableModel 
{
  private static final boolean DEBUG = true; //是否为测试状态
  
  public RDBTableModel(Vector columnNames,Vector DBAttribute)
  {
    super(columnNames,DBAttribute);
  }
  
  public RDBTableModel()
  {
    super();
  }  
}
