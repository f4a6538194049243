/*
 * Keeps one SetStructs holding set-name, primitive and bay lookup data, and refreshes it from
 * another SetStructs passed in. Each setter copies selected fields onto the held instance, so
 * callers holding getSetStruct's result see the updates. setSetStructForPrimitive and
 * setSetStructForBay each refresh one group of fields. setSetStruct refreshes both groups except
 * the bay set names.
 */
package agency.util;

/**
 * <p>
 *  Title: 封装一些从服务器段得到的信息
 * </p>
 */
public class StoreSetStructs {

  /**
   * Created once and never replaced by the setters, so references obtained from getSetStruct stay
   * current.
   */
  public SetStructs setStruct =  new SetStructs();

  public SetStructs getSetStruct() {
    return setStruct;
  }

  public void setSetStruct(SetStructs setstruct) {
    //整个系统断点和厂站集合

    // 供使用人员写图元名称.
    setStruct.setPrimitiveSetnames(setstruct.getPrimitiveSetNames());

    // 用户输入图元名称时验证输入的名称是否有效
    setStruct.setSetnamesandprimitives
    (setstruct.getSetnamesandprimitives());

    //专向系统所有厂站hash表
    setStruct.setAllsetnameshash(setstruct.getAllsetnameshash());

    //用户输入的厂站名称与可挂接的图元
    setStruct.setSubsetnamesandprimitives
    (setstruct.getSubsetnamesandprimitives());

    //厂站中心点信息
    setStruct.setAllSetnamesHashBays(setstruct.getAllSetnamesHashBays());

    //当前在isetname集合或厂站能被拖入的间隔
    setStruct.setSubsetnamesAndBays(setstruct.getSubsetnamesAndBay());

    setStruct.setSetnamesAndBays(setstruct.getSetnamesAndBay());

    
  }

  public void setSetStructForPrimitive(SetStructs setstruct)
  {

    
    // 供使用人员写图元名称.
    setStruct.setPrimitiveSetnames(setstruct.getPrimitiveSetNames());

    // 用户输入图元名称时验证输入的名称是否有效
    setStruct.setSetnamesandprimitives
    (setstruct.getSetnamesandprimitives());

    //专向系统所有厂站hash表
    setStruct.setAllsetnameshash(setstruct.getAllsetnameshash());

    //用户输入的厂站名称与可挂接的图元
    setStruct.setSubsetnamesandprimitives
    (setstruct.getSubsetnamesandprimitives());
  }

  public void setSetStructForBay(SetStructs setstruct)
  {
    // Bay set names are copied only here, not by setSetStruct.
    setStruct.setBaySetNames(setstruct.getBaySetNames());
    //厂站中心点信息
    setStruct.setAllSetnamesHashBays(setstruct.getAllSetnamesHashBays());

    //当前在isetname集合或厂站能被拖入的间隔
    setStruct.setSubsetnamesAndBays(setstruct.getSubsetnamesAndBay());

    setStruct.setSetnamesAndBays(setstruct.getSetnamesAndBay());
  }
}
