' Example script for the SLEE stand-in: stubs/run stubs.slee.SleeHost stubs/slee.properties stubs/example.vbs
Set d = CreateObject("Dummy.Component")
d.timeout = "30"
Print d.hello("world")
Set m = CreateObject("Md5Com.Md5")
Print m.md5Upper("abc")
Set x = CreateObject("MSXML2.DOMDocument")
ok = x.loadXML("<call id=""7""><caller>8001</caller></call>")
Set root = x.DocumentElement
Print root.getAttribute("id")
Set w = GetObject("winmgmts:{impersonationLevel=impersonate}")
Set c = w.ExecQuery("select IPAddress from Win32_NetworkAdapterConfiguration where IPEnabled=TRUE")
Set a = c(0)
Print a.IPAddress()
Print d.nothing()
