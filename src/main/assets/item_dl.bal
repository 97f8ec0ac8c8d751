# name,type,parent,left,top,width,height,visible,typeface,text
pnl_dl_item,anywheresoftware.b4a.objects.PanelWrapper,,0,0,100%x,100%y,true
dl_img_thumb,anywheresoftware.b4a.objects.ImageViewWrapper,pnl_dl_item,5,10,130,130,true
dl_lbl_title,anywheresoftware.b4a.objects.LabelWrapper,pnl_dl_item,42%x,10,34%x,30,true,,
dl_lbl_des,anywheresoftware.b4a.objects.LabelWrapper,pnl_dl_item,42%x,45,55%x,90,true,,
dl_btn_menu,anywheresoftware.b4a.objects.ButtonWrapper,pnl_dl_item,76%x,5,23%x,40,true,,Menu
