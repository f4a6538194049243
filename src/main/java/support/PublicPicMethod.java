package support;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import context.Context;

public class PublicPicMethod
{
  private static final String path = "/pictureeditor/images/"; // 图片存放路径
  
  private static boolean DOUBLESCREEN = isDoubleScreen(); //是否是双屏
  public static int ScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width; //获得屏幕分辨率宽度
  public static int ScreenHeight = Toolkit.getDefaultToolkit().getScreenSize().height; //获得屏幕分辨率高度
  
  private static boolean isDoubleScreen()
  {
	  if(Toolkit.getDefaultToolkit().getScreenSize().width/Toolkit.getDefaultToolkit().getScreenSize().height==1)
	  {//如果是双屏，宽高比肯定会大于1
		  return false;
	  }
	  else
	  {
		  return true;
	  }
  }
  
  public static void synchronizeMethod(JFrame frame)
  {
	  String title = "提示";
	  String text = "系统将要发布图形，继续吗?";
	  JPanel pane = new JPanel();
	  ButtonGroup bgg = new ButtonGroup();
	  JRadioButton rb1,rb2;
	  rb1 = new JRadioButton();
	  rb2 = new JRadioButton();
	  rb1.setText("同步所有的节点");
	  rb2.setText("同步除备用机外所有的节点");
	  bgg.add(rb1);
	  bgg.add(rb2);
	  pane.add(rb1);
	  pane.add(rb2);
	  final ImageIcon icon = createIcon("FlowGraph.gif");
	  if (JOptionPane.showConfirmDialog(frame, pane, title,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)
                == JOptionPane.YES_OPTION) 
	  {
		 if(rb1.isSelected()==true)
		 {  
	       final JDialog dia = new JDialog(frame, "发布", true) {
		        protected void processWindowEvent(WindowEvent we) {
		           //屏蔽窗口事件，不允许手动关闭
		        }
	         };
			
			dia.setSize(300, 100);
			dia.getContentPane().setLayout(new BorderLayout());
			
			final JProgressBar pro = new JProgressBar(0, 100);
			
			pro.setStringPainted(true);
			pro.setString("该窗口将自动关闭"); 
			setAllSize(pro, 200, 20);
			
			final JLabel lab = new JLabel("系统正在发布图形，请稍侯！");
			lab.setIcon(icon);
			lab.setFont(new Font(lab.getFont().getName(),Font.BOLD, lab.getFont().getSize() + 2));
			lab.setHorizontalAlignment(SwingConstants.CENTER);
			
			dia.getContentPane().add(lab, BorderLayout.CENTER);
			
			AutoShowAtCurrentScreenCenter(dia,frame); //显示在父窗口所在屏幕中央
			
			new Thread(){
				public void run(){
					final boolean bFlag = syncall(frame);
					FlowLayout f = new FlowLayout();
					f.setVgap(1);
					JPanel    pt = new JPanel(f);
					pt.add(pro);
					dia.getContentPane().add(pt, BorderLayout.SOUTH);
					dia.setTitle("执行反馈");
					
					if( bFlag ) {
					  lab.setText("发布成功！");
					}else{
					  lab.setText("发布失败！");
					}
					for(int i=0;i<100;i++) {
						try {
							pro.setValue(pro.getValue() + 1);
							sleep(30);
						} catch (Exception exp) {}
					}
					dia.setVisible(false);
				}
			}.start();
			dia.setVisible(true);
		 }
		if(rb2.isSelected() == true)
		 {  
	       final JDialog dia = new JDialog(frame, "发布", true) {
		        protected void processWindowEvent(WindowEvent we) {
		           //屏蔽窗口事件，不允许手动关闭
		        }
	         };
			
			dia.setSize(300, 100);
			dia.getContentPane().setLayout(new BorderLayout());
			
			final JProgressBar pro = new JProgressBar(0, 100);
			
			pro.setStringPainted(true);
			pro.setString("该窗口将自动关闭");
			setAllSize(pro, 200, 20);
			
			final JLabel lab = new JLabel("系统正在发布图形，请稍侯！");
			lab.setIcon(icon);
			lab.setFont(new Font(lab.getFont().getName(),Font.BOLD, lab.getFont().getSize() + 2));
			lab.setHorizontalAlignment(SwingConstants.CENTER);
			
			dia.getContentPane().add(lab, BorderLayout.CENTER);
			
			AutoShowAtCurrentScreenCenter(dia,frame); //显示在父窗口所在屏幕中央
			
			new Thread(){
				public void run(){
					final boolean bFlag = syncnotback(frame);
					FlowLayout f = new FlowLayout();
					f.setVgap(1);
					JPanel    pt = new JPanel(f);
					pt.add(pro);
					dia.getContentPane().add(pt, BorderLayout.SOUTH);
					dia.setTitle("执行反馈");
					
					if( bFlag ) {
						lab.setText("发布成功！");
					} else {
						lab.setText("发布失败！");
					}
					for(int i=0;i<100;i++) {
						try {
							pro.setValue(pro.getValue() + 1);
							sleep(30);
						} catch (Exception exp) {
						}
					}
					dia.setVisible(false);
				}
			}.start();
			
			dia.setVisible(true);
		 }
	  }
  }
  
  public static void setAllSize(JComponent c, int width, int height) {
	  
      Dimension dim = new Dimension(width, height);
      c.setSize(dim);
      c.setMinimumSize(dim);
      c.setMaximumSize(dim);
      c.setPreferredSize(dim);
  }
  
  /**
   * 当前控件父窗口所在屏幕的中央位置
   * @param container 新打开窗口控件对象
   * @param parentContainer 新打开窗口控件对象的父对象，如果没有请传入null
   */
  public static void AutoShowAtCurrentScreenCenter(Container container,Container parentContainer)
  {
	  if(!DOUBLESCREEN)//如果不是双屏
	  {
		  int width = container.getWidth()/2;
		  int height = container.getHeight()/2;
		  container.setLocation(ScreenWidth/2-width, ScreenHeight/2-height);
	  }
	  else
	  {//如果是双屏
		  int width = container.getWidth()/2;
		  int height = container.getHeight()/2;
		  int ScreenWidthfenpinglv = ScreenWidth/2;
		  int ScreenHeightfenpinglv = ScreenHeight;
		  
		  if(parentContainer == null)//如果没有父对象
		  {
			  container.setLocation(ScreenWidthfenpinglv/2-width, ScreenHeightfenpinglv/2-height);
		  }
		  else
		  {
			  int which = getWhichScreenShouldShowWhenDoubleScreen(parentContainer);
			  if(which == 1)//如果是左侧屏幕显示
			  {
				  container.setLocation(ScreenWidthfenpinglv/2-width, ScreenHeightfenpinglv/2-height);
			  }
			  else//如果是右侧屏幕显示
			  {
				  container.setLocation(ScreenWidthfenpinglv/2*3-width, ScreenHeightfenpinglv/2-height);
			  }
		  }
	  }
  }
  
  /**
   * 判断父窗口处于哪个屏幕
   * @param container
   * @return
   */
  private static int getWhichScreenShouldShowWhenDoubleScreen(Container container)
  {
	  int rect0x1 = container.getLocation().x;
	  int rect0x2 = container.getLocation().x+container.getWidth();
	  
	  int rect1x2 = ScreenWidth/2;
	  
	  if(rect0x2 <= rect1x2)//如果处在屏幕  1  中
	  {
		  return 1;
	  }
	  else if(rect0x1 >= rect1x2)//如果处在屏幕  2  中
	  {
		  return 2;
	  }
	  else//如果在两个屏幕中都有显示，则根据位于那个屏幕区域内面积最大考虑
	  {
		  if(Math.abs(rect1x2-rect0x1) >= Math.abs(rect0x2-rect1x2))//如果在屏幕中区域以左面积过多
		  {
			  return 1;
		  }
		  else
		  {
			  return 2;
		  }
	  }
  }
  /**
   * 生成图标
   * 
   * @param img 图标名称
   * 
   * @return ImageIcon 图标
   */
  public static ImageIcon createIcon(String img) {
      ImageIcon icon = null;
      try {
          icon = new ImageIcon(PublicPicMethod.class.getResource(path + img));
      
      } catch (Exception e) {
          System.out.println("../images/" + img + "  not found");
      }

      return icon;
  }

  private static boolean syncall(JFrame frame) {
	  boolean bret = true;
	  DataClient svrclient = null;
	    try {
		  svrclient = DataClient.getDataClient();
	      if (JOptionPane.showConfirmDialog(frame, 
	                  "系统将要同步所有节点的图形和数据，继续吗?", "提示",
	                  JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) 
	                  == JOptionPane.YES_OPTION) 
	     {
	        svrclient.remoteCommand(null,Context.REALTIME,"scada",
	        		"/data/users/osa/distmmi/distmmi_to_all_servers",SocketConnectAddress.getEditMidServerHostname(),0);//同步到所有节点
	     }
	    } catch (Exception e) {
	      e.printStackTrace();
	      bret = false;
	    } finally {
	    	try {
				if ( svrclient != null ) {
				  svrclient.closeServer();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
		return bret;
	}
  
  private static boolean syncnotback(JFrame frame) {
    boolean bret = true;
    DataClient svrclient = null;
	 try { 
	   svrclient = DataClient.getDataClient();
	   if (JOptionPane.showConfirmDialog(frame, 
	              "系统将要同步除备用机外所有节点的图形和数据，继续吗?", "提示",
	              JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) 
	              == JOptionPane.YES_OPTION) 
	 {
	    svrclient.remoteCommand(null,Context.REALTIME,"scada", //同步到除备用机外所有节点
	    		"/data/users/osa/bin/syncallnotback.sh",SocketConnectAddress.getEditMidServerHostname(),0);
	 }
	 } catch(Exception e) {
	   e.printStackTrace();
	   bret = false;
	 } finally {
		try {
			if ( svrclient != null ) {
			  svrclient.closeServer();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	return bret;
 }
}
