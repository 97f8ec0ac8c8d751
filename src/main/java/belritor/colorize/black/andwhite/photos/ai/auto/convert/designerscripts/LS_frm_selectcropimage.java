/*
 * Sets the 0.3 scale rate and scales every view in this layout, adding no placements of its own.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frm_selectcropimage {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
	}}
