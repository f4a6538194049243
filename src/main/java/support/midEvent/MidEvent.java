/*
 * Clonable message event contract: send content, creation from a CStruct, event info and
 * registration.
 */
package support.midEvent;

import agency.CStruct;

import java.util.Vector;

public interface MidEvent extends Cloneable {

    Vector toSendContent();

    MidEvent genMidEvent(CStruct in);

    MidEventInfo getEventInfo();

    void registerEvent();

    Object clone();
}
