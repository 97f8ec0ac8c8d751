/*
 * Positions one screen's views once they have been scaled. It sets the scale rate, scales the
 * whole map, then places views in a fixed order so that later views read tops and heights already
 * set. The banner panel sits 2 scaled units from the top and is 90 units tall. The download button
 * and the current-download panel stack beneath it with 5-unit gaps. The list spans the full width.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.300);
// Scaling runs before the placements below, so any top, height, left or width they assign replaces
// the scaled value.
LayoutBuilder.scaleAll(views);
		
		(views.get("pnl_bannerads").vw).setTop((int)((0.00 * width) + (2.00 * scale)));
(views.get("pnl_bannerads").vw).setHeight((int)((0) + (90.00 * scale)));
(views.get("loadingindicatorview1").vw).setLeft((int)((0.50 * width) - ((views.get("loadingindicatorview1").vw).getWidth() / 2)));
(views.get("btn_downloadmain").vw).setTop((int)(((views.get("pnl_bannerads").vw).getTop() + (views.get("pnl_bannerads").vw).getHeight()) + (5.00 * scale)));
(views.get("xclv").vw).setLeft((int)((0) + (0.00 * width)));
(views.get("xclv").vw).setWidth((int)((1.00 * width) - (0)));
(views.get("pnl_currentdown").vw).setTop((int)(((views.get("btn_downloadmain").vw).getTop() + (views.get("btn_downloadmain").vw).getHeight()) + (5.00 * scale)));
(views.get("imgpreview").vw).setWidth((int)((0) + ((views.get("btn_convert").vw).getTop() - (2.00 * scale))));
(views.get("imgpreview").vw).setHeight((int)((0) + ((views.get("imgpreview").vw).getWidth() - (2.00 * scale))));
(views.get("imgpreview").vw).setLeft((int)((0) + ((views.get("pnl_currentdown").vw).getWidth() / 2.00 - (views.get("imgpreview").vw).getWidth() / 2.00)));;
	}}
