' DebugAgent through the SLEE stand-in (stubs/debug.properties); start stubs.debugserver.SleeDebugServer 9797 9898 8001
' first, and give the agent a moment to connect: (sleep 3; cat stubs/debug.vbs; cat) | stubs/run ...
' Then type `var ch1 balance` or `stop ch1` on the debug server, and more `event` lines here.
balance = "120.50"
event getServiceFile "ch1", "13800000001", "8001", "main.usml"
event getServiceFile "ch2", "13800000002", "9999", "main.usml"
event onEnterService "ch1", "Main", "S100", "ACC1"
event onEnterWorkflow "ch1", "Welcome"
event onEnterSrvNode "ch1", "PlayMenu"
event onEnterIOProcess "ch1", "GetDigits"
event onLeaveIOProcess "ch1", "GetDigits", "1"
event onLeaveSrvNode "ch1", "PlayMenu"
event onLeaveWorkflow "ch1", "Welcome"
event onRunError "ch1", "no such node"
event onMessage "ch1", "balance read"
event onLeaveService "ch1", "Main", "S100"
event onEnterSrvNode "ch2", "PlayMenu"
