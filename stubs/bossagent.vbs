' BossAgentProvider through the SLEE stand-in (stubs/bossagent.properties); start stubs.bossagent.BossAgent 13000 first.
' The provider sends from its own thread, so keep the host running a while: (cat stubs/bossagent.vbs; sleep 8) | stubs/run ...
' Call info of channel ch1: callSn, port, callingId, calledId, oriCallingId, oriCalledId, accessTime, startTime
ch1 = "CS0001,7,13800000001,95555,13800000001,95555,20240101120000,20240101120003"
event onEnterService "ch1", "Main", "S100", "ACC1"
event onEnterService "ch1", "Sub", "S200", "ACC1"
event onLeaveService "ch1", "Sub", "S200"
event onLeaveService "ch1", "Main", "S100"
event onEnterService "ch1", "USE", "USE_Service", "ACC1"
event onEnterService "ch9", "Main", "S300", "ACC1"
event onDisconnect 7, 1, 0, 0, 0
