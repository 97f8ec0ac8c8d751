# name,type,parent,left,top,width,height,visible,typeface,text
