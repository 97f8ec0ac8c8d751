# name,type,parent,left,top,width,height,visible,typeface,text
lbl_titleapp,anywheresoftware.b4a.objects.LabelWrapper,,0,0,40%x,12%y,true,,
animatedgifview1,com.datasteam.b4a.controls.AnimatedGifViewWrapper,,40%x,0,10%x,12%y,true
lblfakeads,anywheresoftware.b4a.objects.LabelWrapper,,40%x,0,10%x,12%y,true,,Ad
cmd_openapp,anywheresoftware.b4a.objects.ButtonWrapper,,50%x,0,25%x,12%y,true,,Apps
cmdmenu,anywheresoftware.b4a.objects.ButtonWrapper,,75%x,0,25%x,12%y,true,,Menu
pnl_download,anywheresoftware.b4a.objects.PanelWrapper,,0,12%y,100%x,74%y,true
pnl_bannerads,anywheresoftware.b4a.objects.PanelWrapper,pnl_download,0,2,100%x,50,true
btn_downloadmain,anywheresoftware.b4a.objects.ButtonWrapper,pnl_download,10%x,60,80%x,50,true,,Select a B&W photo
pnl_currentdown,anywheresoftware.b4a.objects.PanelWrapper,pnl_download,0,115,100%x,280,true
imgpreview,anywheresoftware.b4a.objects.ImageViewWrapper,pnl_currentdown,0,0,170,170,false
lblhelp,anywheresoftware.b4a.objects.LabelWrapper,pnl_currentdown,5%x,10,90%x,60,true,,Pick a black and white photo, then tap Convert to colorize it.
loadingindicatorview1,de.donmanfred.AVLoadingIndicatorViewWrapper,pnl_currentdown,0,60,48,48,true
btn_convert,anywheresoftware.b4a.objects.ButtonWrapper,pnl_currentdown,5%x,150,44%x,45,false,FONTAWESOME, Convert
btn_newconvert,anywheresoftware.b4a.objects.ButtonWrapper,pnl_currentdown,51%x,150,44%x,45,false,,New
lbl_status_convert,anywheresoftware.b4a.objects.LabelWrapper,pnl_currentdown,5%x,193,90%x,20,true,,
numberprogressbar1,de.donmanfred.NumberProgressBarWrapper,pnl_currentdown,5%x,213,90%x,36,true
pnl_album,anywheresoftware.b4a.objects.PanelWrapper,,0,12%y,100%x,74%y,false
xclv,b4a.example3.customlistview,pnl_album,0,0,100%x,74%y,true
navigation1,de.donmanfred.BottomNavigationViewWrapper,,0,86%y,100%x,14%y,true
