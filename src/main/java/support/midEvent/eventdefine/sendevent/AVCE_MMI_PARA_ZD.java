/*
 * Carries sixteen settings for a flow calculation, an optimisation plan and an AVC objective, and
 * packs them into a positional Vector of eight Integer and eight Float elements. Callers fill the
 * fields through the setters, then toSendContent reads them back through the getters in a fixed
 * slot order. Nothing validates the coded int settings, so a field never set goes out as 0 or
 * 0.0f. The receiver tells the values apart only by slot, so the add order, not the field order,
 * is the layout.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_PARA_ZD extends DefaultMidEvent {
    /*
     * 计算潮流方法，1-牛顿法，2-函数法，3-混合法
     */
    private int flowMethod;
    /*
     * 计算潮流最大迭代次数
     */
    private int flowMaxIter;
    /*
     * 计算潮流最大允许误差
     */
    private float flowMaxError;
    /*
     * 计算潮流检验节点PV--PQ类型转换
     */
    private int flowVerifyBusType;
    /*
     * 优化计划求解方法,1-原对偶法2-内点法
     */
    private int planMethod;
    /*
     * 原对偶法对偶变量初值
     */
    private float planInitDualVar;
    /*
     * 原对偶法中心系数
     */
    private float planCenterParam;
    /*
     * 优化计划最大允许误差
     */
    private float planMaxError;
    /*
     * 优化计划最大迭代次数
     */
    private int planMaxIter;
    /*
     * 优化计划中不连续控制离散化算法,1,-四舍五入；2-概率
     */
    private int planDisDispMethod;
    /*
     * AVC目标函数电压偏差惩罚权重系数
     */
    private float avcVcompWgt;
     /*
      * AVC目标函数GPF超前惩罚权重系数
      */
    private float avcGPFLeadWgt;
    
    /*
     * AVC目标函数并联电容器,电抗器数值变化惩罚权重系数
     */
    private float avcCpWgt;
    /*
     * AVC目标函数变压器分接头步长惩罚权重系数
     */
    private float avcTapWgt;
    /*
     * AVC 优化求解失败或故障应急控制状态,如电压突降等,1. 关闭AVC,退出预期控制2. 要求本地三段式控制器进入自动工作状态3. 要求备用的远控三段式控制器进入自动工作状态
     */
    private int avcVStab;
    /*
     * 本次AVC优化后,如果从无AVC处于投入AVC状态,1.关闭二次调压,不调整,退出调压或保持调压
     */
    private int avcAllOffToOn;

    @Override
    public Vector toSendContent()
    {
        // Real-valued settings here are declared float and boxed as Float, while the other
        // parameter events in this package send double values as Double.
        Vector msg=new Vector();
        msg.add(new Integer(getflowMethod()));
        msg.add(new Integer(getflowMaxIter()));
        msg.add(new Float(getflowMaxError()));
        msg.add(new Integer(getflowVerifyBusType()));
        msg.add(new Integer(getplanMethod()));
        msg.add(new Float(getplanInitDualVar()));
        msg.add(new Float(getplanCenterParam()));
        // planMaxIter fills slot 7 and planMaxError slot 8, the reverse of their declaration
        // order. The slot order seen by the receiver is set here, so the two adds must keep this
        // order when the code is edited.
        msg.add(new Integer(getplanMaxIter()));
        msg.add(new Float(getplanMaxError()));
        msg.add(new Integer(getplanDisDispMethod()));
        msg.add(new Float(getavcVcompWgt()));
        msg.add(new Float(getavcGPFLeadWgt()));
        
        // avcCpWgt and avcTapWgt fill slots 12 and 13, directly after avcVcompWgt and
        // avcGPFLeadWgt in slots 10 and 11.
        msg.add(new Float(getavcCpWgt()));
        
        msg.add(new Float(getavcTapWgt()));
        // The two trailing Integer slots, 14 and 15, carry the avcVStab and avcAllOffToOn codes. A
        // field that was never set goes out as 0, which is outside the options listed in the field
        // comments.
        msg.add(new Integer(getavcVStab()));
        msg.add(new Integer(getavcAllOffToOn()));
        return msg;
    }
    /**
     * Setters store codes such as flowMethod or planMethod exactly as given. Nothing checks them
     * against the options in the field comments, so an out-of-range code reaches the receiver
     * unchanged.
     */
    public int getflowMethod()
    {
        return flowMethod;
    }
    public void setflowMethod(int flowMethod)
    {
        this.flowMethod = flowMethod;

    }
    public int getflowMaxIter()
    {
        return flowMaxIter;
    }
    public void setflowMaxIter(int flowMaxIter)
    {
        this.flowMaxIter = flowMaxIter;

    }
    public float getflowMaxError()
    {
        return flowMaxError;
    }
    public void setflowMaxError(float flowMaxError)
    {
        this.flowMaxError = flowMaxError;

    }
    public int getflowVerifyBusType()
    {
        return flowVerifyBusType;
    }
    public void setflowVerifyBusType(int flowVerifyBusType)
    {
        this.flowVerifyBusType = flowVerifyBusType;
    }
    
    public int getplanMethod()
    {
        return planMethod;
    }
    public void setplanMethod(int planMethod)
    {
        this.planMethod = planMethod;
    }
    
    public float getplanInitDualVar()
    {
        return planInitDualVar;
    }
    public void setplanInitDualVar(float planInitDualVar)
    {
        this.planInitDualVar = planInitDualVar;
    }
    
    public float getplanCenterParam()
    {
        return planCenterParam;
    }
    public void setplanCenterParam(float planCenterParam)
    {
        this.planCenterParam = planCenterParam;
    }
    
    public float getplanMaxError()
    {
        return planMaxError;
    }
    public void setplanMaxError(float planMaxError)
    {
        this.planMaxError = planMaxError;
    }
    
    public int getplanMaxIter()
    {
        return planMaxIter;
    }
    public void setplanMaxIter(int planMaxIter)
    {
        this.planMaxIter = planMaxIter;
    }
    
    public int getplanDisDispMethod()
    {
        return planDisDispMethod;
    }
    public void setplanDisDispMethod(int planDisDispMethod)
    {
        this.planDisDispMethod = planDisDispMethod;
    }
    
    public float getavcVcompWgt()
    {
        return avcVcompWgt;
    }
    public void setavcVcompWgt(float avcVcompWgt)
    {
        this.avcVcompWgt = avcVcompWgt;
    }
    
    public float getavcGPFLeadWgt()
    {
        return avcGPFLeadWgt;
    }
    public void setavcGPFLeadWgt(float avcGPFLeadWgt)
    {
        this.avcGPFLeadWgt = avcGPFLeadWgt;
    }
    
    public float getavcCpWgt()
    {
        return avcCpWgt;
    }
    public void setavcCpWgt(float avcCpWgt)
    {
        this.avcCpWgt = avcCpWgt;
 
    }
    
    public float getavcTapWgt()
    {
        return avcTapWgt;
    }
    public void setavcTapWgt(float avcTapWgt)
    {
        this.avcTapWgt = avcTapWgt;
    }
    
    public int getavcVStab()
    {
        return avcVStab;
    }
    public void setavcVStab(int avcVStab)
    {
        this.avcVStab = avcVStab;
    }
    
    public int getavcAllOffToOn()
    {
        return avcAllOffToOn;
    }
    public void setavcAllOffToOn(int avcAllOffToOn)
    {
        this.avcAllOffToOn = avcAllOffToOn;
    }   
}
