/*
 * Builds the template for a static tutorial entity whose agent carries a state machine that steps
 * through the tutorial stages. Each stage object is registered under a TutorialStep key. A
 * separate ordered array then defines the order in which the stages follow one another.
 * Consecutive pairs in that array are joined by SucceededTask transitions, stored in the machine's
 * transitionsByEvent map under the source event's name. The finished machine is stored on the
 * agent under AgentStateMachines.STATE_MACHINE_KEY, and no image or collider part is added.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;

import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.AgentStateMachines;
import com.gardaro.fsm.StateMachine;
import com.gardaro.fsm.Transition;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.games.mrl.tutorial.FingerSlideStage;
import com.gardaro.games.mrl.tutorial.LaserStage;
import com.gardaro.games.mrl.tutorial.LeftMirrorStage;
import com.gardaro.games.mrl.tutorial.MiddleMirrorStage;
import com.gardaro.games.mrl.tutorial.RightMirrorStage;
import com.gardaro.games.mrl.tutorial.TutorialSequence;
import com.gardaro.games.mrl.tutorial.TutorialStep;
import com.gardaro.games.mrl.tutorial.transitions.SucceededTask;

public class ArrowHeadSet extends BaseEntityDef{


   @Override
   public final EntityTemplate create() {
      EntityTemplate def = new EntityTemplate();
      def.tag = this.getClass().getSimpleName();
      def.physics.linearDamping = 0;
      def.physics.bodyType = StaticBody;

      // The machine starts in RIGHT_HEAD, and this same value also heads stepSequence, so the
      // first state and the first link agree.
      TutorialStep firstStep = TutorialStep.RIGHT_HEAD;

      StateMachine machine = new StateMachine(firstStep);
      machine.addState(firstStep, new RightMirrorStage());
      machine.addState(TutorialStep.STACK_OFF, new MiddleMirrorStage());
      machine.addState(TutorialStep.STACK_ON, new FingerSlideStage());
      machine.addState(TutorialStep.TOP_HEAD, new LaserStage());
      machine.addState(TutorialStep.MULTIPLIERS, new TutorialSequence());
      machine.addState(TutorialStep.REFLECT, new LeftMirrorStage());

      // The order here, not the addState order above, decides how the tutorial advances:
      // RIGHT_HEAD, MULTIPLIERS, REFLECT, STACK_OFF, TOP_HEAD, STACK_ON. A step added here also
      // needs a matching addState call.
      Array<TutorialStep> stepSequence = new Array<TutorialStep>();
      stepSequence.add(firstStep);
      stepSequence.add(TutorialStep.MULTIPLIERS);
      stepSequence.add(TutorialStep.REFLECT);
      stepSequence.add(TutorialStep.STACK_OFF);
      stepSequence.add(TutorialStep.TOP_HEAD);
      stepSequence.add(TutorialStep.STACK_ON);

      // link each step to the next one with a success transition, grouped by the source event name
      for (int i = 0; i < stepSequence.size - 1; i++) {
         // The loop stops at size - 1, so the six steps give five transitions and STACK_ON, the
         // last step, gets no outgoing transition.
         TutorialStep state1 = stepSequence.get(i);
         TutorialStep state2 = stepSequence.get(i + 1);
         Transition transition = new SucceededTask(state1, state2);

         // Transitions whose source events share a name go into one list: the first one creates
         // the list, and later ones append to it.
         if (machine.transitionsByEvent.containsKey(transition.fromEvent.name())) {
            machine.transitionsByEvent.get(transition.fromEvent.name()).add(transition);
         } else {
            Array<Transition> transtitionList = new Array<Transition>();
            transtitionList.add(transition);
            machine.transitionsByEvent.put(transition.fromEvent.name(), transtitionList);

         }
      }

      // The machine only reaches the runtime through this agent property, so it has to be fully
      // linked before it is stored here.
      def.agent.setProperty(AgentStateMachines.STATE_MACHINE_KEY, machine);




      return def;
   }


}
