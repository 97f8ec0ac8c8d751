/*
 * Applies the 0.3 scale rate to every view in the map, leaving sizes and positions to scaleAll
 * alone.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_item_dl {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
	}}
