/*
 * Parses a recorder-added notification into the session id plus the recorder's id, view name, file
 * path, codecs, resolution and maximum duration.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RecorderAddedNotification extends IContactNotification
{
	String recorderId;
	String viewName;
	String filePathName;
	String videoCodec;
	String audioCodec;
	String resolution;
	String maxDuration;
	
	@Override
    void readPackage(Node pkt) throws Exception
    {
    	messageId = 1<<10;
    	NamedNodeMap atts = pkt.getAttributes();
    	// Every attribute is required: getNamedItem returns null for an absent one, so
    	// getNodeValue throws NullPointerException, leaving the fields read so far already set.
    	sessionId        = atts.getNamedItem("session-id").getNodeValue();
    	recorderId       = atts.getNamedItem("recorder-id").getNodeValue();
    	viewName         = atts.getNamedItem("view-name").getNodeValue();
    	filePathName     = atts.getNamedItem("file-path-name").getNodeValue();
    	videoCodec       = atts.getNamedItem("video-codec").getNodeValue();
    	audioCodec       = atts.getNamedItem("audio-codec").getNodeValue();
    	resolution       = atts.getNamedItem("resolution").getNodeValue();
    	maxDuration      = atts.getNamedItem("max-duration").getNodeValue();
    }

}
